/*
 * Holds one mutable item with an image id, a color id, a color sequence number, a text label and a
 * clicked flag, read and changed through plain getters and setters.
 */
package com.mimelix.coloring.games.preschool;

public class Data {
    public int imageId;
    public int colorId;

    public int colorSeq;

    public String txt;
    public boolean clicked;
    /**
     * Arguments arrive as sequence, image, text, color, unlike the field order, and every new item
     * starts unclicked.
     */
    public Data(int colorSeq, int imageId, String txt, int colorId) {
        this.imageId = imageId;
        this.txt = txt;
        this.colorSeq = colorSeq;
        this.colorId = colorId;
        clicked = false;
    }

    public int getColorId() {
        return colorId;
    }

    public int getColorSeq() {
        return colorSeq;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTxt() {
        return txt;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setColorSeq(int colorSeq) {
        this.colorSeq = colorSeq;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
