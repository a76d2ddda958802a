/*
 * Holds one entry's image resource id and link name, with plain getters and setters; the fields
 * are package-visible, so code in the same package can also set them directly.
 */
package com.mimelix.coloring.games.preschool;

public class MyMoreApps {
    int imageResId;
    String linkName;

    public MyMoreApps(int imageResId, String linkName) {
        this.imageResId = imageResId;
        this.linkName = linkName;
    }

    public int getImageResId() {
        return this.imageResId;
    }

    public String getLinkName() {
        return this.linkName;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }
}
