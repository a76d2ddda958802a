/*
 * Models one tappable bubble: update moves it up and sideways, checkCollision marks it popped when
 * a point lies in its bounds, and draw renders it tinted, or as a burst once popped. After a pop
 * it stays in place for a few updates and then reports alive false so the owner can drop it.
 * bounds is refreshed only in update, so hit tests and drawing use the last updated position.
 */
package com.mimelix.coloring.games.preschool.animateView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

public class Bubble {
    /**
     * Pixels; speedX is added once per update, while riseSpeed is treated as pixels per second at
     * 60 updates per second.
     */
    float x, y, size, riseSpeed, speedX;
    RectF bounds = new RectF();//data class for holding bubble points
    OnCollisionListener collisionListener;
    boolean alive, popped;//collision indicator
    int color; //tint color for bubble
    int maxX; //store max width from view
    int frameCount;

    Bitmap bubbleBitmap, shadowBitmap, burstBitmap;
    Paint paint= new Paint();
    Paint tintPaint = new Paint();
    /**
     * bounds stays empty until the first update, so a new bubble is neither hit nor drawn before
     * then.
     */
    public Bubble(float x, float y, float size, float riseSpeed, float speedX, int color, Bitmap bubbleBitmap,
                  Bitmap shadowBitmap, Bitmap burstBitmap, int maxX) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.riseSpeed = riseSpeed;
        this.speedX = speedX;
        this.color = color;
        this.bubbleBitmap = bubbleBitmap;
        this.shadowBitmap = shadowBitmap;
        this.burstBitmap = burstBitmap;
        this.maxX = maxX;
        alive = true;//lifeCycle indicator for object
        popped = false;//collision/pop state indicator

        paint.setAntiAlias(true); // set antialias
        paint.setFilterBitmap(true);//set filter
        paint.setDither(true);

        tintPaint.setAntiAlias(true); // set antialias
        tintPaint.setFilterBitmap(true);//set filter
        tintPaint.setDither(true);
        // SRC_ATOP colours only the bitmap's visible pixels, keeping its outline and transparency.
        tintPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));//apply tint color
    }
    void fireCollision(){
        if (collisionListener!=null){
            collisionListener.onCollide();
        }
    }




    public void addOnCollisionListener(OnCollisionListener collisionListener) {
        this.collisionListener = collisionListener;
    }

    interface OnCollisionListener{
        void onCollide();
    }

    /**
     * A hit counts only once: popped blocks further callbacks for later touches.
     */
    public void checkCollision(float touchX, float touchY){
        if (bounds.contains(touchX, touchY)){
            if (alive && !popped) {
                popped = true;
                fireCollision();
            }
        }
    }

    public void draw(Canvas canvas){
        if (alive) {
            if (!popped) {
                canvas.drawBitmap(bubbleBitmap, null, bounds, tintPaint);
                canvas.drawBitmap(shadowBitmap, null, bounds, paint);
            } else {
                canvas.drawBitmap(burstBitmap, null, bounds, tintPaint);
            }
        }
    }


    /**
     * A popped bubble stops moving, and the 11th update after the pop (frameCount 11 > 10) kills
     * it. For example riseSpeed 120 moves an intact bubble up 2 px per update.
     */
    public void update(){
        if (alive && !popped) {
            x += speedX;
            y -= riseSpeed / 60.0;//depend on frame rate
        }

        if (popped){
            frameCount++;
            if (frameCount > 10){
                alive = false;
            }
        }

        bounds.set(x,y,
                x + size,
                y + size);//update bubble

        if (y+size < 0){
            alive = false;
        }
        // Side exits are tested only in the direction of travel, so a bubble with speedX 0 leaves
        // only through the top.
        if (speedX > 0){
            //to right
            if (x > maxX){
                alive = false;
            }
        }
        if (speedX < 0){
            //to left
            if (x + size < 0){
                alive = false;
            }
        }

    }
}
