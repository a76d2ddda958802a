package com.mimelix.coloring.games.preschool.customSticker;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;

/**
 * A sticker baked into a drawing: its drawable, the top-left of its size x size square, and its
 * rotation in degrees about the square's centre. The drawing views draw bitmap with paint there.
 */
public class StickerNew {
    public int drawable;
    public Point point;
    public int size;
    public float rotation;
    public Bitmap bitmap;
    public Paint paint;

    public StickerNew(int drawable, Point point, int size) {
        this.drawable = drawable;
        this.point = point;
        this.size = size;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Whether (x, y) falls on the turned square. */
    public boolean contains(int x, int y) {
        float half = size / 2f;
        float cx = point.x + half, cy = point.y + half;
        // Turns the touch back by the sticker's rotation, so it can be tested on the plain square.
        double angle = Math.toRadians(-rotation);
        double dx = x - cx, dy = y - cy;
        double rx = dx * Math.cos(angle) - dy * Math.sin(angle);
        double ry = dx * Math.sin(angle) + dy * Math.cos(angle);
        return Math.abs(rx) <= half && Math.abs(ry) <= half;
    }
}
