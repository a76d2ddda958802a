package com.mimelix.coloring.games.preschool.mandala;

/**
 * An entry of the mandala's bottom strip: its icon, its colour resource (a tint, used when isImg
 * is false) and whether the icon is shown as it is.
 */
public class ColListItem {
    private final int icon, color;
    private final boolean isImg;

    public ColListItem(int icon, int color, boolean isImg) {
        this.icon = icon;
        this.color = color;
        this.isImg = isImg;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public boolean isImg() {
        return isImg;
    }
}
