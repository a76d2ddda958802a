/*
 * Runs a bubble-popping round on a SurfaceView: update spawns bubbles below the bottom edge,
 * advances and prunes them, pops one under the latest touch-down point, and fires onComplete once
 * spawning has begun and the list is empty. draw clears the surface and paints every bubble. A
 * GameEngine thread built from this view and its holder is started in surfaceCreated and stopped
 * by pause.
 */
package com.mimelix.coloring.games.preschool.animateView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class BubbleView extends SurfaceView implements SurfaceHolder.Callback {
    private GameEngine gameEngine;
    ArrayList bubbles = new ArrayList();
    private final int MAX_SPAWN = 20;
    int spawnTimer;
    int spawnedCount;
    Bitmap bubbleBitmap, shadowBitmap, burstBitmap;
    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mediaPlayer = new MyMediaPlayer(context);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        gameEngine = new GameEngine(this,holder);
        setFocusable(true);
        bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bubble);
        shadowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bubble_shadow);
        burstBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bubble_burst);
    }

    float touchX, touchY;

    /**
     * Hit-tests every bubble against the stored touch point; on a pop the listener plays the sound
     * and moves the point to -1000,-1000, so the same press does not pop another bubble.
     */
    private void checkCollision() {
        for (Object bubbleObject: bubbles){
            Bubble bubble =(Bubble)bubbleObject;

            bubble.checkCollision(touchX,touchY);
            bubble.addOnCollisionListener(new Bubble.OnCollisionListener() {
                @Override
                public void onCollide() {
                    mediaPlayer.playSound(R.raw.bubble_pop);
                    touchX = -1000;
                    touchY = -1000;
                }
            });

        }
    }

    @Override
    public void draw(Canvas canvas) {
        try{
            super.draw(canvas);
            // CLEAR with a transparent colour wipes the previous frame, so moved bubbles leave no
            // trail.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            for (Object bubbleObject: bubbles){
                Bubble bubble =(Bubble)bubbleObject;
                bubble.draw(canvas);
            }}catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    boolean spawnStarted;

    /**
     * The timer path spawns every 31 updates while spawnedCount is at most 20, so it adds up to 21
     * bubbles; an empty list spawns regardless of this cap.
     */
    private void checkForSpawn() {
        if (bubbles.isEmpty()) {
            spawnBubble();
        } else {
            spawnTimer++;
            if (spawnTimer > 30) {
                spawnTimer=0;
                if (spawnedCount <= MAX_SPAWN) {
                    spawnBubble();
                }
            }
        }
    }

    /**
     * end is exclusive and must exceed start; Random.nextInt throws otherwise, as it would for a
     * zero-width view.
     */
    private int rndInt(int start, int end) {
        return new Random().nextInt(end - start) + start;
    }

    /**
     * Size is width/5 to width/3 (216 to 359 px on a 1080 px view), rise speed height/12 to
     * height/8 per second, and drift 0 to 2 px per update toward the centre.
     */
    private void spawnBubble() {
        spawnStarted = true;
        spawnedCount++;
        float size = rndInt(getWidth() / 5, getWidth() / 3);//spawn constraint, so that bubbles are not too large
        float x = rndInt(0, getWidth());
        float y = getHeight() + size;

        int color = Color.argb(255, rndInt(0, 255),
                rndInt(0, 255),
                rndInt(0, 255));

        float speed = rndInt(getHeight() / 12, getHeight() / 8);
        float speedX =  x < getWidth()/2.0F ? rndInt(0,3) : -rndInt(0,3);
        bubbles.add(new Bubble(x,y,size,speed,speedX, color,bubbleBitmap,shadowBitmap,burstBitmap, this.getWidth()));//this.getWidth() to avoid bubbles out of side
    }

    public void update() {
        checkForSpawn();
        for (Object bubbleObject: bubbles){
            Bubble bubble =(Bubble)bubbleObject;
            bubble.update();
        }
        // Removal goes through the iterator because removing inside a for-each would throw
        // ConcurrentModificationException.
        for (Iterator<Bubble> i = bubbles.iterator(); i.hasNext();){
            Bubble bubble = i.next();
            if (!bubble.alive){
                i.remove();//remove, which is safer than trad loop
            }
        }
        checkCollision();
        // Completion is checked after pruning; once the list empties the next update spawns again,
        // so onComplete can fire more than once.
        updateStatus();
    }

    private void updateStatus() {
        Log.d("STATS_CHECK", "updateStatus: " + bubbles.size() + " spawn: " + spawnStarted);
        if (spawnStarted && bubbles.isEmpty()){
            Log.d("STATS_CHECK", "updateStatus: COMPLETE!!");
            notifyComplete();
        }
    }
    public interface OnStatusUpdateListener{
        void onComplete();
    }

    OnStatusUpdateListener statusListener;
    void notifyComplete(){
        if (statusListener!=null){
            statusListener.onComplete();
        }
    }

    public void addOnStatusUpdateListener(OnStatusUpdateListener statusListener) {
        this.statusListener = statusListener;
    }
    /**
     * A touch-down point stays live while the finger is held, and lifting it moves the point
     * off-screen; moves are ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                touchX = -1000;
                touchY = -1000;
                break;
        }
        return true;
    }

    public void pause() {
        gameEngine.stopLoop();
    }


    MyMediaPlayer mediaPlayer;
    public void resetVal() {
        spawnedCount = 0;
    }

    /**
     * Affects only bubbles spawned afterwards, since each Bubble keeps the bitmap it was given.
     */
    public void setBmpBubble(Bitmap bubbleLower) {
        this.bubbleBitmap = bubbleLower;
    }

    public void setBmpShadow(Bitmap shadowLower) {
        this.shadowBitmap = shadowLower;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // A terminated thread cannot be restarted, so a new engine is built when the previous one
        // has finished.
        if (gameEngine.getState().equals(Thread.State.TERMINATED)){
            SurfaceHolder holder2 = getHolder();
            holder2.addCallback(this);
            gameEngine = new GameEngine(this,holder2);
        }
        gameEngine.startLoop();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

    }
}
