package com.mimelix.coloring.games.preschool.glowDoodle;

/**
 * One cell of the colour strip: the icon it shows, its colour resource id (0 for the rainbow
 * entry) and whether the icon is a picture shown as it is rather than tinted with the colour.
 */
public class Color {
    private final int icon, color;
    private final boolean isImage;

    public Color(int icon, int color, boolean isImage) {
        this.icon = icon;
        this.color = color;
        this.isImage = isImage;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public boolean isImage() {
        return isImage;
    }
}
