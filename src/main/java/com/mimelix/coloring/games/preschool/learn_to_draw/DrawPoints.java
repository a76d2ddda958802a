/*
 * Holds one tracing checkpoint: its fixed origin, whether the user has touched it, and a square
 * hit box 40 px across centred on the origin. updateSize maps the origin through a zoom about (sx,
 * sy) plus the offset q. It rescales the position, dot size and hit box by the same factor.
 */
package com.mimelix.coloring.games.preschool.learn_to_draw;

import android.graphics.PointF;
import android.graphics.RectF;

public class DrawPoints {
    RectF bounds = new RectF();
    float pointX, pointY, pointSize, originX, originY;

    boolean selected;

    public DrawPoints(float x, float y, boolean selected) {
        this.originX = x;
        this.originY = y;
        this.selected = selected;
        bounds.set(x - 20, y - 20, x + 20, y + 20);
    }

    public void updateSize(PointF q, float zoomscale, float newScale, float sx, float sy) {
        float posX = sx - originX;
        float posY = sy - originY;
        // With a combined scale of 1 and q at zero, zx equals originX.
        float zx = q.x + sx - (posX * zoomscale * newScale);
        float zy = q.y + sy - (posY * zoomscale * newScale);

        pointX = zx;
        pointY = zy;
        float s = 40 * zoomscale * newScale;
        pointSize = zoomscale * 10 * newScale;
        bounds.set(zx - s, zy - s, zx + s, zy + s);


    }
}
