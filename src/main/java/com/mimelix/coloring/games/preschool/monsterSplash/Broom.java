/*
 * Draws a bitmap into a rectangle set around an anchor point. setPos stores the point, update
 * rebuilds the rectangle from it, and draw paints the bitmap scaled into that rectangle, so a move
 * shows only after update runs.
 */
package com.mimelix.coloring.games.preschool.monsterSplash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class Broom {
    Paint paint = new Paint();
    private Bitmap bitmap;
    private float height;
    private float width;
    private float posX;
    private float posY;

    private RectF rect = new RectF();


    public Broom(Bitmap broom, float height, float width, float posX, float posY) {
        this.bitmap = broom;
        this.height = height;
        this.width = width;

        this.posX = posX;
        this.posY = posY;
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setDither(true);
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, null, this.rect, this.paint);
    }

    public void setPos(float x, float y) {
        this.posX = x;
        this.posY = y;
    }

    public void update() {
        // The anchor sits 70% across and 70% down the image. For example, width 100 at posX 200
        // gives left 130 and right 230.
        this.rect.set(posX - (this.width * 0.70f), posY - (this.height * 0.70f), posX + (this.width * 0.30f), posY + (this.height * 0.30f));
    }
}
