/*
 * Animates a sky on its own render thread: each frame fills the sky colour, draws the cloud-group
 * bitmap as a full-width band along the bottom, spawns, moves and draws single clouds, then drops
 * those that have left the view. Resume starts a new thread and Pause stops it and waits for it,
 * so they are called in pairs, Resume first.
 */
package com.mimelix.coloring.games.preschool.animateView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mimelix.coloring.games.preschool.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class CloudSky extends SurfaceView implements  Runnable{
    Thread thread = null;
    SurfaceHolder holder;
    /**
     * Volatile so the render thread sees the false written by Pause and leaves its loop.
     */
    volatile boolean running = false;
    private Bitmap cloud, cloudGroup;
    Canvas lockedCanvas;
    Paint paint;
    RectF cloudRect, groundRect;
    float viewWidth, groupHeight;
    ArrayList clouds = new ArrayList();
    int spawnTimer;

    public CloudSky(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        initialise();
    }

    private void initialise() {
        cloud = BitmapFactory.decodeResource(getResources(), R.drawable.cloud_single);
        cloudGroup = BitmapFactory.decodeResource(getResources(), R.drawable.cloud_group);
        cloudRect = new RectF();
        groundRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true); // set antialias
        paint.setFilterBitmap(true);//set filter
        paint.setDither(true);
    }

    /**
     * Blocks the caller until run returns; an interrupt while waiting is printed and the join is
     * retried.
     */
    public void Pause() {
        running = false;
        while (true) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();

                continue;
            }
            thread = null;
            break;
        }
    }
    public void Resume() {
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        float aspect = (float)cloudGroup.getWidth() / (float)cloudGroup.getHeight();
        // Keeps the group bitmap's aspect at full width: a 1000x250 bitmap has aspect 4, so a 1080
        // px wide view gets a 270 px band.
        groupHeight = (float) (viewWidth / aspect);
    }
    private int getRandomNum(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }
    private void checkDeadCloud(){
        for (Iterator<Cloud> i = clouds.iterator(); i.hasNext();){
            Cloud cl = i.next();
            // Right-moving clouds go once their left edge passes the right side, left-moving ones
            // once their right edge passes zero; a cloud matches at most one test.
            if (cl.posX > getWidth() && cl.speed > 0){
                i.remove();
            }
            if (cl.posX+cl.width < 0 && cl.speed < 0){
                i.remove();
            }
        }
    }

    /**
     * The timer keeps counting while six clouds exist, so once past 150 a new cloud comes on the
     * first frame a slot frees.
     */
    private void checkToSpawn() {
        spawnTimer++;
        if (clouds.isEmpty()){
            spawnTimer = 0;
            spawnCloud();
        }else if (spawnTimer > 150 && clouds.size()<6){
            //spawn when timer passes 150 while fewer than 6 clouds exist
            spawnTimer = 0;
            spawnCloud();
        }
    }

    /**
     * The top edge is random above the ground band and the width is a third to half the view (360
     * to 539 px at 1080). A 50/50 pick starts it one width past the right edge or fully left of
     * zero, moving 2 or 3 px per frame.
     */
    private void spawnCloud() {
        float aspect = (float)cloud.getWidth() / (float)cloud.getHeight();
        float posY = getRandomNum(0,(int)(getHeight()-groupHeight));
        float width = getRandomNum(Math.round(getWidth()/3.0F), Math.round(getWidth()/2.0F));
        float height = (float) (width/aspect);
        float posX, speed;


        if (getRandomNum(0,2) != 0){
            //right to left
            posX = getWidth() + width;
            speed = -getRandomNum(2,4);
        }else{
            //left to right
            posX = -width;
            speed = getRandomNum(2,4);
        }

        clouds.add(new Cloud(posX, posY, height, width, speed));

    }

    private void movingCloud(Canvas lockedCanvas){
        for (Object cloudObject: clouds){

            Cloud cl =(Cloud) cloudObject;
            cl.posX += cl.getSpeed();

            cloudRect.set(cl.getPosX(), cl.getPosY(),
                    cl.getPosX() + cl.getWidth(),
                    cl.getPosY()+cl.getHeight());

            lockedCanvas.drawBitmap(cloud,null,cloudRect, paint);
        }

    }


    @Override
    public void run() {

        // Any exception, such as nextInt on a view no taller than the band, is printed and ends
        // the loop and thread while running stays true.
        try{
            while (running){
                // Spins without drawing until the surface is valid.
                if (!holder.getSurface().isValid() ){
                    continue;
                }
                lockedCanvas = holder.lockCanvas();
                lockedCanvas.drawColor(getResources().getColor(R.color.colorSky));//draw background color
                groundRect.set(.0f, getHeight() - groupHeight,
                        getWidth(), getHeight());//maintain constant height if group cloud
                lockedCanvas.drawBitmap(cloudGroup,null,groundRect, paint);
                checkToSpawn();
                movingCloud(lockedCanvas);
                checkDeadCloud();
                holder.unlockCanvasAndPost(lockedCanvas);
                // On API 31 and up the surface gets a 30 fps frame-rate hint, set again every
                // frame.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    holder.getSurface().setFrameRate(30f, Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
