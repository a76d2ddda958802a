package com.mimelix.coloring.games.preschool;

/**
 * Pairs an int image value with a link string. Both fields can be changed through setters.
 */
public class MyMoreApps {
    int imageName;
    String linkName;

    public MyMoreApps(int imageName, String linkName) {
        this.imageName = imageName;
        this.linkName = linkName;
    }

    public int getImageName() {
        return this.imageName;
    }

    public String getLinkName() {
        return this.linkName;
    }

    public void setImageName(int imageName) {
        this.imageName = imageName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }
}
