/*
 * Models a moving sprite that can be splatted once. The constructor picks a random speed, a
 * vertical drift and, half the time, rocking limits. update builds the hit rectangle and draw
 * matrix from the current centre before advancing it, and draw paints only while alive.
 * checkCollision turns a hit point into a single callback, and run scales the speed later.
 */
package com.mimelix.coloring.games.preschool.monsterSplash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import java.util.Random;

public class Monster {
    Paint paint = new Paint();
    Paint tintPaint = new Paint();
    Bitmap bitmap;
    Bitmap overlayBitmap;
    int tintColor;
    float height;
    float width;
    float posX;
    float posY;
    boolean alive;
    private float SPEED_PX_PER_SEC = 300;

    private float MAX_SPEED = (float) (SPEED_PX_PER_SEC / 30.0);
    float initialSpeed;
    int drift;

    int angle;
    RectF rect = new RectF();
    Matrix matrix = new Matrix();
    boolean reverse;
    boolean rotates;
    int minAngle;
    int maxAngle;
    int wobbleInterval;
    int frameCount;


    public Monster(Bitmap skin, Bitmap shadowBitmap, int tint, float height, float width, float posX, float posY, float speed, int monsterSpeed) {
        this.bitmap = skin;
        this.overlayBitmap = shadowBitmap;
        this.tintColor = tint;
        this.height = height;
        this.width = width;

        this.posX = posX;
        this.posY = posY;
        this.initialSpeed = speed;
        this.alive = true;
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setDither(true);

        paint.setColor(0xff000000);
        paint.setStyle(Paint.Style.STROKE);
        tintPaint.setAntiAlias(true);
        tintPaint.setFilterBitmap(true);
        tintPaint.setDither(true);

        tintPaint.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP));

        // The per-second speed is 300 to 499, and dividing by 30 gives pixels per update, scaled
        // by monsterSpeed. For example, 450 / 30 * 2 = 30 px per update.
        SPEED_PX_PER_SEC = getRandomNum(300, 500);

        MAX_SPEED = (float) (SPEED_PX_PER_SEC / 30.0) * monsterSpeed;

        Random r = new Random();
        rotates = r.nextBoolean();
        if (rotates) {
            minAngle = getRandomNum(0, 30);
            maxAngle = getRandomNum(31, 60);
        }

        drift = getRandomNum(-5, 5);
        wobbleInterval = getWobbleDistance();


    }

    /**
     * Returns min up to max - 1, since nextInt excludes its bound, so drift ranges from -5 to 4.
     * max must exceed min or nextInt throws.
     */
    private int getRandomNum(int min, int max) {
        Random r = new Random();
        return r.nextInt(max - min) + min;
    }

    private int getWobbleDistance() {
        Random r = new Random();
        return r.nextInt(100);
    }

    /**
     * angle starts at 0 with reverse false, so the first call steps to -1, which is at or below
     * any minAngle, and flips direction. After that the angle rocks one degree per update between
     * minAngle and maxAngle.
     */
    private void rotate() {
        if (reverse) {
            if (++angle >= maxAngle) {
                reverse = false;
            }
        } else {
            if (--angle <= minAngle) {
                reverse = true;
            }
        }
    }

    interface OnSplatListener {
        void OnSplat();
    }

    /**
     * alive is cleared before the callback, so a second hit on the same monster reports nothing.
     * The test uses the unrotated rectangle.
     */
    public void checkCollision(float posX, float posY, OnSplatListener onSplatListener) {
        if (this.rect.contains(posX, posY) && this.alive) {
            this.alive = false;
            onSplatListener.OnSplat();
        }
    }

    public void draw(Canvas canvas) {
        if (this.alive) {
            canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
        }
    }

    public void run(float multiplier) {
        // The multiplier compounds: two calls with 2 make the speed four times the original.
        MAX_SPEED *= multiplier;
    }

    public void update() {
        // The rectangle and matrix use the centre from before this update's move, so drawing and
        // hit tests trail the position by one step.
        this.rect.set(posX - (width / 2), posY - (height / 2), posX + (width / 2), posY + (height / 2));

        this.matrix.reset();
        this.matrix.postTranslate(-this.width / 2, -this.height / 2);
        //rotate
        this.matrix.postRotate(this.angle);
        //then translate to the monster's position
        this.matrix.postTranslate(this.posX, this.posY);

        this.posX += this.MAX_SPEED;

        if (rotates)
            rotate();

        this.frameCount++;
        this.posY += drift;
        // Every wobbleInterval + 1 updates, where the interval is 0 to 99, a fresh drift of -5 to
        // 4 px per update is chosen.
        if (frameCount > wobbleInterval) {
            frameCount = 0;
            drift = getRandomNum(-5, 5);

        }
    }
}
