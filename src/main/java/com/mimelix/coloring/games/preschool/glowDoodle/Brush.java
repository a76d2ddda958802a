package com.mimelix.coloring.games.preschool.glowDoodle;

/**
 * One cell of the brush and shape strips: the icon it shows, the stamp drawable (type 7), the
 * built-in shape number (type 6) and the draw type handed to DrawingPictureGlow2.
 */
public class Brush {
    private final int icon, pattern, shape, type;

    public Brush(int icon, int pattern, int shape, int type) {
        this.icon = icon;
        this.pattern = pattern;
        this.shape = shape;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public int getPattern() {
        return pattern;
    }

    public int getShape() {
        return shape;
    }

    public int getType() {
        return type;
    }
}
