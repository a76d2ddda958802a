package com.mimelix.coloring.games.preschool.pojo;

import android.graphics.drawable.Drawable;

/**
 * One point of a glow stroke: where it is, the size type its stamp or shape is drawn with, and
 * the stamp picture (null for plain points).
 */
public class DrawPoint {
    float x, y;
    int randomSizeType;
    Drawable drawable;

    public DrawPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public DrawPoint(float x, float y, int sizeType) {
        this(x, y);
        this.randomSizeType = sizeType;
    }

    public DrawPoint(float x, float y, int sizeType, Drawable drawable) {
        this(x, y, sizeType);
        this.drawable = drawable;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getRandomSizeType() {
        return randomSizeType;
    }
}
