/*
 * Holds one grid entry, an image file path or built-in image name, with its tap count; both are
 * fixed at construction.
 */
package com.mimelix.coloring.games.preschool.halfColoring;

public class HCItem {

    private String filePath;
    private int tapCount;

    public HCItem(String filePath, int noOfTaps) {
        this.filePath = filePath;
        this.tapCount = noOfTaps;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getTapCount() {

        return tapCount;
    }

}
