/*
 * Holds one checkpoint on a tracing guide: its position, whether it has been painted, and a square
 * hit area that is 40 px wide around the point at creation.
 */
package com.mimelix.coloring.games.preschool.learntodraw;

import android.graphics.PointF;
import android.graphics.RectF;

public class DrawPoints {
    float x, y;
    float touchX,touchY;
    float brushSize;
    RectF bounds = new RectF();
    boolean painted;

    public DrawPoints(float _x, float _y, boolean painted) {
        x = _x;
        y = _y;
        this.painted = painted;
        bounds.set(x - 20, y - 20, x + 20, y + 20);
    }

    public void updateSize(PointF translation, float initialScale, float zoomScale, float x, float y) {
        float eventXDiff = x - this.x;
        float eventYDiff = y - this.y;
        float scale = initialScale * zoomScale;
        // With scale 2, a point at x 100, an x argument of 150 and no translation give touchX 50
        // and a hit square 160 px wide.
        touchX = translation.x + x - eventXDiff * scale;
        touchY = translation.y + y - eventYDiff * scale;
        float radius = 40 * scale;
        brushSize = 10 * scale;
        bounds.set(-radius + touchX, -radius + touchY, radius + touchX, radius + touchY);
    }
}
