package com.mimelix.coloring.games.preschool.learntodraw;

/**
 * One swatch of ColorAdapter: the icon it shows.
 */
public class ColorItem {
    private int icon;

    public ColorItem(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }
}
