/*
 * Runs a tap-and-sweep game on a SurfaceView: monsters enter from either side, a tap on one splats
 * it, and dragging from the broom icon wipes the splats away. Each splat is painted into an
 * offscreen bitmap, drawBuffer, through paintCanvas, so it stays after the monster is gone. The
 * sweep path is stroked into that same bitmap with a CLEAR paint, which makes the stroked pixels
 * transparent again. Touch events only record state (a pending tap, the sweeping flag, the path),
 * and update() acts on that state later. onSizeChanged must run before draw, touch or update,
 * because it creates drawBuffer, paintCanvas, broom and hint. Kills, periodic erasing and broom
 * selection are reported to a single registered OnGameChangeListener.
 */
package com.mimelix.coloring.games.preschool.monsterSplash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.mimelix.coloring.games.preschool.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MonsterSplashView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Previous touch point, used as the control point when the sweep path is smoothed with quadTo.
     */
    private float mX, mY;
    /**
     * True from an ACTION_DOWN on the broom icon until ACTION_UP, or until a clean check passes
     * 80%. While it is true, no monsters spawn and the existing ones run.
     */
    boolean sweeping;
    GameEngine engine;
    Bitmap groundBitmap, broomBitmap, bucketTopBitmap, bucketBackBitmap, monsterBitmap,splashBitmap,hintBitmap;
    RectF groundRect, bucketRect, spongeRect, viewRect,monsterRect,spareRect;
    Broom broom;
    Hint hint;
    int splashColor;
    // Whether the hint arrow is currently displayed
    boolean showHint;
    float groundHeight, groundWidth;
    float bucketWidth, bucketHeight;
    float broomWidth, broomHeight;
    float hintWidth, hintHeight;
    float groundX, groundY;
    float bucketX, bucketY;
    float broomX, broomY;
    float hintX, hintY;
    Paint erasePaint = new Paint();
    Path sweepPath = new Path();
    /**
     * Raw list whose elements are all SplashItem; it is shuffled in place and cast on every read.
     */
    List splashItems = new ArrayList<SplashItem>();

    /**
     * Same size as the view and persists across frames. Splat overlays accumulate here, and the
     * sweep stroke clears them.
     */
    Bitmap drawBuffer;
    Paint bufferPaint;
    Canvas paintCanvas;
    Paint imagePaint = new Paint();
    /**
     * Counts ACTION_MOVE events during a sweep. Every 31st event fires the listener's eraser() and
     * restarts the count.
     */
    int eraseCounter;
    OnGameChangeListener listener;
    List<Monster> monsters = new ArrayList<Monster>();
    /**
     * Counts update() calls made while not sweeping, to pace spawning.
     */
    int spawnCounter;
    int killCount;
     /**
      * -1 in both means no tap is pending. ACTION_DOWN sets them, and checkCollision consumes them
      * when a monster is hit.
      */
     float touchX = -1,touchY = -1;
      /**
       * A single thread, so pixel scans run one at a time and off the main thread.
       */
      ExecutorService executor = Executors.newSingleThreadExecutor();
     Handler handler = new Handler(Looper.getMainLooper());
     /**
      * Fraction from 0 to 1 of buffer pixels that are fully transparent.
      */
     float cleanPercent = 0F;

    /**
     * Decodes bitmaps and wires the engine to the holder. Sizes and rects stay empty until
     * onSizeChanged and the first update().
     */
    public MonsterSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceHolder mHolder = getHolder();
        mHolder.addCallback(this);
        engine = new GameEngine(this, mHolder);
        setFocusable(true);
        groundRect=new RectF();
        bucketRect=new RectF();
        spongeRect=new RectF();
        viewRect=new RectF();
        monsterRect=new RectF();
        spareRect=new RectF();
        bufferPaint=new Paint(Paint.DITHER_FLAG);
        bufferPaint.setAntiAlias(true);
        bufferPaint.setFilterBitmap(true);
        bufferPaint.setDither(true);
        imagePaint.setAntiAlias(true);
        imagePaint.setFilterBitmap(true);
        imagePaint.setDither(true);
        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        // CLEAR mode makes every pixel under a 100px round-capped stroke transparent instead of
        // painting it.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(100f);

        groundBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.mon_ground);
        bucketTopBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.mon_bucket_top);
        bucketBackBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.mon_bucket_back);
        broomBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.mon_broom);
        hintBitmap= BitmapFactory.decodeResource(getResources(), com.mimelix.coloring.games.preschool.R.drawable.hint_arrow_);
        loadAllMonsters();
    }
    static void notifyKill(MonsterSplashView splashView) {
        splashView.onKill();
    }

    /**
     * Counts transparent pixels on the executor thread, then acts on the result on the main
     * thread. For example, 1,700,000 clear pixels out of a 1000x2000 buffer gives 0.85. That is
     * above 0.8, so the sweep ends and the whole buffer is wiped.
     */
    private void checkCleanPercent(Bitmap bitmap) {
        cleanPercent=0;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int emptyPixel = 0;
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        if (bitmap.getPixel(i, j) == Color.TRANSPARENT) {
                            emptyPixel++;
                        }
                    }
                }
                // width * height is an int product, and the count is divided as float to get a
                // fraction.
                cleanPercent = (float) emptyPixel / (float) (width * height);
                // Posting to the main looper keeps the sweeping flag, the path and the buffer
                // changes off the worker thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(cleanPercent>0.8F){
                            sweeping=false;
                            sweepPath.reset();
                            paintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        }
                    }
                });
            }
        });
    }


    /**
     * Handles at most one monster per pending tap: the first one whose rect holds the point. The
     * tap is consumed only on a hit. If nothing is hit, the tap stays pending until ACTION_UP, so
     * a monster that moves under a held finger can still be caught on a later update.
     */
    private void checkCollision()  {
        if (touchX != -1 && touchY != -1) {
            for (Monster monster : monsters) {
                if (monster.rect.contains(touchX, touchY)) {
                    monster.checkCollision(touchX, touchY, new Monster.OnSplatListener() {
                        @Override
                        public void OnSplat() {
                            Log.d("KILL_TEST", "OnSplat: ");
                            killCount++;
                            notifyKill(MonsterSplashView.this);
                            // Uses == rather than >=, so the hint is switched on only at the tenth
                            // kill.
                            if(killCount==10)
                            {
                                showHint = true;
                            }

                        }
                    });
                    // Aliases the monster's own rect object; the rect is not copied.
                    monsterRect = monster.rect;
                    // Drawing the overlay into the buffer is what makes the splat outlast the
                    // monster.
                    paintCanvas.drawBitmap(monster.overlayBitmap, null, monsterRect, monster.tintPaint);
                    touchX = touchY = -1;
                    break;
                }
            }
        }

    }

    /**
     * Returns a value from min inclusive to max exclusive; with 50 and 300 the result is 50 to
     * 299. If max <= min, nextInt throws.
     */
    private int getRandomNum(int min, int max) {
        Random rand = new Random();
        return rand.nextInt(max - min) + min;
    }

    /**
     * Registers twelve monsters. Every one uses the same splash drawable and has its own splash
     * color.
     */
    private void loadAllMonsters() {
        splashItems.clear();
        splashItems.add(new SplashItem(R.drawable.stick_3, R.drawable.paintsplash, getResources().getColor(R.color.green)));
        splashItems.add(new SplashItem(R.drawable.mon_bat, R.drawable.paintsplash, getResources().getColor(R.color.dark_grey)));

        splashItems.add(new SplashItem(R.drawable.mon_blue_moster, R.drawable.paintsplash, getResources().getColor(R.color.blue1)));
        splashItems.add(new SplashItem(R.drawable.mon_bottle, R.drawable.paintsplash, getResources().getColor(R.color.pink)));
        splashItems.add(new SplashItem(R.drawable.stick_5, R.drawable.paintsplash, getResources().getColor(R.color.blue)));
        splashItems.add(new SplashItem(R.drawable.mon_worm, R.drawable.paintsplash, getResources().getColor(R.color.colorGreen)));
        splashItems.add(new SplashItem(R.drawable.mon_skeleton2, R.drawable.paintsplash, getResources().getColor(R.color.dark_grey)));
        splashItems.add(new SplashItem(R.drawable.mon_germ, R.drawable.paintsplash, getResources().getColor(R.color.purple)));
        splashItems.add(new SplashItem(R.drawable.mon_teeth, R.drawable.paintsplash, getResources().getColor(R.color.white)));

        splashItems.add(new SplashItem(R.drawable.mon_pink_monstar, R.drawable.paintsplash, getResources().getColor(R.color.pink)));
        splashItems.add(new SplashItem(R.drawable.mon_pumpkin, R.drawable.paintsplash, getResources().getColor(R.color.orange)));
        splashItems.add(new SplashItem(R.drawable.mon_spider, R.drawable.paintsplash, getResources().getColor(R.color.dark_grey)));

    }
    private void onErase() {
        if (listener != null) {
            listener.eraser();
        }
    }
    private void onKill() {
        if (listener != null) {
            listener.onKill();
        }
    }
    private void onSpongeSelect() {
        if (listener != null) {
            listener.onSpongeSelect();
        }
    }
    /**
     * Shuffling and then taking index 0 picks a random monster. Its width is a quarter of the view
     * width, with the aspect ratio kept: on a 1080-wide view, a 200x300 bitmap becomes 270x405.
     * The monster starts just off screen. It begins at -270 moving right (direction 1), or at
     * 1080+270 moving left (direction -1).
     */
    private void spawnMonster() {
        try {
            Collections.shuffle(splashItems);
            monsterBitmap = BitmapFactory.decodeResource(getResources(), ((SplashItem) splashItems.get(0)).getMonster());
            splashBitmap = BitmapFactory.decodeResource(getResources(), ((SplashItem) splashItems.get(0)).getSplash());
             splashColor=((SplashItem) splashItems.get(0)).getColor();
            float monsterRatio = (float) monsterBitmap.getHeight() / monsterBitmap.getWidth();
            float monsterWidth = (float) getWidth() / 4f;
            float monsterHeight = monsterRatio * monsterWidth;
            monsterBitmap = Bitmap.createScaledBitmap(monsterBitmap, (int) monsterWidth, (int) monsterHeight, false);
            splashBitmap= Bitmap.createScaledBitmap(splashBitmap, (int) monsterWidth, (int) monsterHeight, false);
            float startX = 0F, startY = 0F;
            int direction = 0;
            if (new Random().nextBoolean()) {
                startX = -monsterWidth;
                direction = 1;
            } else {
                startX = getWidth() + monsterWidth;
                direction = -1;
            }
            // On a 1920-high view with a 405-high monster, startY is 202 to 1311. That keeps the
            // monster clear of the top and the ground. On a short view the range is empty and
            // getRandomNum throws.
            startY = getRandomNum((int) monsterHeight / 2, (int) (getHeight() - monsterHeight * 1.5f));
            Monster monster = new Monster(monsterBitmap, splashBitmap,splashColor,monsterBitmap.getHeight(),monsterBitmap.getWidth(), startX, startY, getHeight(), direction);
            monsters.add(monster);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Interface definition for callbacks to be invoked on game events.
     */
    interface OnGameChangeListener {
        void eraser();
        void onKill();
        void onSpongeSelect();
    }

    /**
     * Register a callback to be invoked on game events.
     *
     * @param listener The callback that will run
     */
    public void addOnGameChangeListener(OnGameChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Draws in layers, back to front. The sweeping broom is drawn before the bucket and the idle
     * broom icon between the bucket's back and top, which places them behind the bucket front.
     * Exceptions are swallowed, for example when drawBuffer is still null before the first size
     * change.
     */
    @Override
    public void draw(Canvas canvas) {
        try{
            super.draw(canvas);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(drawBuffer,null,viewRect,bufferPaint);
            // The path is cumulative and is redrawn into the buffer each frame. Because this comes
            // after the buffer is blitted, each erase shows on the next frame.
            paintCanvas.drawPath(sweepPath, erasePaint);
            for(Monster monster:monsters)
            monster.draw(canvas);
            canvas.drawBitmap(groundBitmap, null, groundRect, imagePaint);
            if(sweeping)
                broom.draw(canvas);
            canvas.drawBitmap(bucketBackBitmap, null, bucketRect, imagePaint);
            if(!sweeping)
            canvas.drawBitmap(broomBitmap, null, spongeRect, imagePaint);
            canvas.drawBitmap(bucketTopBitmap, null, bucketRect, imagePaint);
            if (showHint) {
                hint.draw(canvas);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recreating the buffer on every resize discards all existing splats.
        drawBuffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        paintCanvas = new Canvas(drawBuffer);
        // Layout is given as fractions of the view. For h=1920, the bucket is 384 high and its top
        // sits at 1920-249.6, so 35% of it hangs below the screen.
        groundHeight = h/8.5f;
        groundWidth = (float) w * 1.2f;
        float bucketRatio = (float) bucketTopBitmap.getHeight() / bucketTopBitmap.getWidth();
         bucketHeight = (float) h / 5;
         bucketWidth = bucketHeight / bucketRatio;
        bucketX = (float)w-bucketWidth;
        bucketY = (float)h-(bucketHeight*.65f);
        float broomRatio = (float) broomBitmap.getHeight() / broomBitmap.getWidth();
        broomHeight = (float) h / 9;
        broomWidth = broomHeight / broomRatio;
        // Centre of the broom icon; update() builds spongeRect around this point.
        broomX=(float) w*.7f;
        broomY=(float) h*.9f;
        float hintRatio = (float) hintBitmap.getHeight() / hintBitmap.getWidth();
        hintWidth = (float) w/4.5f;
        hintHeight = hintRatio*hintWidth;
        hintX=(float) w*.82f;
        hintY=(float) h*.9f;
        // The ground is 1.2 times the view width and shifted left by 0.12w, so it overhangs both
        // edges (from -0.12w to 1.08w). Its top is at h minus groundHeight/1.8, so part of it lies
        // below the screen.
        groundX = -groundWidth*0.1f;
        groundY = (float) h-(groundHeight/1.8f);
        broom=new Broom(broomBitmap, broomHeight, broomWidth, broomX, broomY);
        hint=new Hint(hintBitmap, hintHeight, hintWidth, hintX, hintY);
    }

    /**
     * Always returns true, so the view keeps receiving MOVE and UP for each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX=event.getX();
                touchY=event.getY();
                mX = x;
                mY = y;

                if (spongeRect.contains(x, y)) {
                    onSpongeSelect();
                    showHint=false;
                     sweeping=true;
                     broom.setPos(x,y);
                    // moveTo followed by lineTo gives the path a segment at the first touch,
                    // before any movement.
                    sweepPath.moveTo(x, y);
                    sweepPath.lineTo(x, y);
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (sweeping) {
                    broom.setPos(x,y);
                    // Ending each curve at the midpoint of the old and new points, with the old
                    // point as control, smooths the stroke between sampled touches.
                    sweepPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                    mX = x;
                    mY = y;
                    eraseCounter++;
                    if(eraseCounter>30) {
                        eraseCounter=0;
                        onErase();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // Ends the sweep and drops any pending tap. Pixels already erased stay transparent
                // in the buffer.
                touchX=touchY=-1;
                sweeping=false;
                sweepPath.reset();
                break;
        }

        return true;
    }

    public void pause() {
        engine.stopLoop();
    }

    /**
     * A terminated engine cannot be restarted, so a fresh one is built before the loop starts.
     */
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (engine.getState() == Thread.State.TERMINATED) {
            SurfaceHolder mHolder = getHolder();
            mHolder.addCallback(this);
            engine = new GameEngine(this, mHolder);
        }
        engine.startLoop();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    }

    /**
     * Runs one game step. It spawns or makes monsters run, moves them, rebuilds the rects,
     * advances the hint and broom, resolves any pending tap, and then drops dead monsters. A spawn
     * happens when the counter passes 27, so every 28th non-sweeping update.
     */
    public void update() {
       if(!sweeping) {
           spawnCounter++;
           if(spawnCounter>27) {
               spawnCounter=0;
               spawnMonster();
           }
       }
       else{
           for (Monster monster:monsters)
           {
               monster.run(1.5f);
           }
       }
        for (Monster monster:monsters)
         {
           monster.update();
         }
        // Rects are rebuilt from the fields set in onSizeChanged. Until the first update,
        // spongeRect is empty, so a touch cannot start a sweep.
        viewRect.set(0,0,getWidth(),getHeight());
        groundRect.set(groundX, groundY, groundX+groundWidth, groundY+groundHeight);
        spongeRect.set( broomX- broomWidth/2f,  broomY- broomHeight/2f,  broomX+ broomWidth/2f,  broomY+ broomHeight/2f);
        bucketRect.set(bucketX, bucketY, bucketX+bucketWidth, bucketY+bucketHeight);
        if (showHint) {
            hint.update();
        }
        if(sweeping)
        broom.update();
        checkCollision();

        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list.
        Iterator<Monster> iterator = monsters.listIterator();
        while (iterator.hasNext()) {
            if (!iterator.next().alive) {
                iterator.remove();
            }
        }
    }
}
