/*
 * Shows a grid-paper colouring page: a white backing bitmap holds strokes and flood fills, and a
 * ten-column grid, an outline picture, an optional texture and stickers are drawn over it on
 * screen. With a drawing tool, a touch gesture builds a smoothed path that is committed into the
 * backing bitmap. With tool 0, lifting the finger copies the bitmap into MyConstant.pixels,
 * flood-fills on a worker thread, and copies the pixels back on the UI thread. Sizes, pixel
 * buffers, tool and colour live in MyConstant and are shared with the hosting GraphDrawActivity,
 * whose static spark view and sound player are also used. The backing canvas and pixel buffer come
 * from onSizeChanged, which dispatchDraw calls itself when the canvas is still missing.
 */
package com.mimelix.coloring.games.preschool.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.QueueLinearFloodFiller;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.customSticker.StickerNew;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class  DrawingPicture_Graph extends View {
    /**
     * True while touches draw or fill; setTexture clears it so a tap picks up a sticker instead,
     * and an up with no stickers left sets it back.
     */
    public boolean isDraw =true;
    /**
     * Holds only the stroke in progress; it is painted into drawCanvas every frame and reset on
     * finger up.
     */
    private Path drawPath;      //drawing path for draw the path in doodle
    /**
     * Read once from the saved buy choice; when false the outline picture is drawn into a shorter
     * rectangle.
     */
    boolean purchased;



    private DrawingPicture_Graph drawingPicture;
    private Paint drawPaint, canvasPaint, circlePaint;      //initial color
    private Canvas drawCanvas;    //canvas
    /**
     * Static, so every instance shares it; the constructor nulls it so onSizeChanged makes a fresh
     * one for a new view.
     */
    public static Bitmap canvasBitmap;   //canvas bitmap
    /**
     * Last touch point: control point of the next curve segment and seed of a flood fill.
     */
    private float mX, mY;
    /**
     * Returned from onTouchEvent; false for 500 ms after construction and while a fill runs, and a
     * false answer to a down means the rest of that gesture is not delivered.
     */
    private boolean startDraw ;
    final String stickerTestTag = "STICKER_TEST";

    private Bitmap textureBitmap = null;
    GraphDrawActivity activity;
    /**
     * Set by calculateDimension; numRows is a float, the height measured in cell widths.
     */
    private float cellWidth, numColumns, numRows;


    float scaleX,scaleY;
    float defaultX ,defaultY;

    /**
     * canvasRect covers the whole shared drawing size; imgRect is where the outline goes, possibly
     * shortened at the bottom.
     */
    RectF canvasRect=new RectF();
    public RectF imgRect=new RectF();
    /**
     * Set on a drawing-tool down and cleared on up; with the eraser tool selected it shows the
     * eraser ring.
     */
    private boolean drawEraser;
    public Bitmap kidBitmap;
    /**
     * kidBitmapDrawn records that the outline is stamped into the backing bitmap;
     * kidBitmapNeedDrawn asks for a new stamp after a stroke may have covered it. Both are checked
     * before a fill.
     */
    public boolean kidBitmapDrawn;
    public boolean kidBitmapNeedDrawn;



    private ArrayList<StickerNew> mStickers;

    private OnStickerTouchListener onStickerTouchListener;
    /**
     * Frame counter from 0 to 99 that spaces out the eraser sound.
     */
    public int gapPlaySound=0;
    MyMediaPlayer soundPlayer;

    //constructor
    public DrawingPicture_Graph(Context context, AttributeSet attrs){
        super(context, attrs);
        mStickers = new ArrayList<>();
        // The view must be inflated inside a GraphDrawActivity; any other context fails this cast.
        activity=(GraphDrawActivity)context;
        drawingPicture=this;
        drawEraser=false;
        canvasBitmap = null;

        // gridPaint is set by a field initialiser, which runs before this body, so it is ready
        // here although declared further down.
        gridPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        gridPaint.setColor(getResources().getColor(R.color.black1));
        // A stored choice of 0 means not purchased.
        if (SharedPreference.getBuyChoise(getContext())==0)
        {
            purchased =false;
        }
        else
        {
            purchased=true;
        }


        setupDrawing();
        scaleX=1.0f;
        scaleY=1.0f;
        defaultX=50.0f;
        defaultY=50.0f;

        soundPlayer=new MyMediaPlayer(context);


        // Until this runs half a second later, onTouchEvent returns false.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startDraw=true;
            }
        },500);

    }



    private Paint gridPaint = new Paint();
    /**
     * Fixes ten columns and derives square cells from the width; e.g. a 700 by 1050 view gives
     * cells of 70 and 15 rows.
     */
    private void calculateDimension() {
        numColumns = 10.0f;

        cellWidth = getWidth() / numColumns;

        numRows = getHeight() / cellWidth;
        invalidate();

    }

    private void setDefaultBrushSize()
    {
        // Also resets the shared BRUSH_SIZE; the width of 20 lasts only until the next drawing
        // down, which applies BRUSH_SIZE.
        MyConstant.BRUSH_SIZE=MyConstant.TYPE_BRUSH_SIZE1;
        drawPaint.setStrokeWidth(20);
    }

    /**
     * Moves the activity's static spark view to the touch point so the particle bursts start
     * there.
     */
    private void setPointOfSparkImage(float x,float y)
    {
        GraphDrawActivity.iv.setX(x);
        GraphDrawActivity.iv.setY(y);
    }


    //setup drawing
    private void setupDrawing(){
        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);      //used to connect two object like line to circle in which line and circle can be merge easily
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds the corners of the stroke path with a 10-pixel radius.
        drawPaint.setPathEffect(new CornerPathEffect(10));

        // canvasPaint draws bitmaps with dithering; circlePaint draws the eraser ring.
        canvasPaint = new Paint(Paint.DITHER_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.BLACK);
        setDefaultBrushSize();
    }


    public void addNewSticker(int drawable, float rotation,int size,Point point) {

        // A resource id of 0 adds nothing.
        if (drawable != 0) {
            Log.d("dsds","drawable: "+drawable);
            Log.d("dsds","rotation: "+rotation);
            Log.d("dsds","size: "+size);
            Log.d("dsds","point.x: "+point.x);
            StickerNew sticker;
            Bitmap localBitmap = BitmapFactory.decodeResource(getContext().getResources(), drawable);
            // createScaledBitmap may return the same bitmap when the size already matches, so the
            // source is recycled only when a new one was made.
            Bitmap resizeBitmap = Bitmap.createScaledBitmap(localBitmap,size,size,false);
            if (resizeBitmap != localBitmap)
                localBitmap.recycle();
            sticker = new StickerNew(drawable,point,size);
            sticker.setRotation(rotation);
            sticker.setBitmap(resizeBitmap);

            mStickers.add(sticker);
            Log.d("dsds","size: "+mStickers.size());
            // The newest sticker is last, so it draws on top and is the first hit when picked up.
            selectedStickerIndex = mStickers.size() - 1;

            invalidate();

        }
    }


    public void addOnStickerTouchListener(OnStickerTouchListener listener){
        // Only one listener is kept; a later call replaces it.
        onStickerTouchListener =listener;
    }



    /**
     * Index of the newest sticker after an add, -1 after one is picked up.
     */
    int selectedStickerIndex = -1;
    /**
     * Reused for every sticker on every frame; setTranslate resets it each time.
     */
    Matrix stickerMatrix = new Matrix();


    public Bitmap createFlippedBitmap(Bitmap source, boolean xFlip, boolean yFlip) {
        Matrix matrix = new Matrix();
        // Scales by -1 about the centre on each chosen axis, so the mirrored image keeps the same
        // bounds; createBitmap with filtering returns the result.
        matrix.postScale(xFlip ? -1 : 1, yFlip ? -1 : 1, source.getWidth() / 2f, source.getHeight() / 2f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Grid sizes are worked out on the first draw rather than in the constructor, where the
        // view has no width yet.
        if (numRows == 0 || numColumns == 0) {
            calculateDimension();
        }

        // Creates the backing bitmap and canvas from the shared size when onSizeChanged has not
        // done so.
        if (drawCanvas == null) {
            onSizeChanged(MyConstant.drawWidth,MyConstant.drawHeight,MyConstant.drawWidth,MyConstant.drawHeight);
        }


        // Unpurchased, the outline stops round(h / 12.7) pixels above the bottom, e.g. 100 pixels
        // for a height of 1270.
        if(!purchased) {
            imgRect.set(0, 0, MyConstant.drawWidth, MyConstant.drawHeight - Math.round(MyConstant.drawHeight/12.7f));
        }else {
            imgRect.set(0, 0, MyConstant.drawWidth, MyConstant.drawHeight);
        }

        canvasRect.set(0,0,MyConstant.drawWidth,MyConstant.drawHeight);

        try{
            // With the modulo check below, the eraser sound plays on frames 0, 30, 60 and 90 of
            // each hundred.
            gapPlaySound++;
            if(gapPlaySound==100)
                gapPlaySound=0;
            canvas.save();
            // The backing bitmap goes first so everything after it sits above the colours.
            canvas.drawBitmap(canvasBitmap, null, canvasRect, canvasPaint);

            if (numColumns != 0 && numRows != 0) {
                for (int i = 0; i < numColumns; i++) {
                    // The first column and row lines are 7 pixels thick along the left and top
                    // edges, the rest 1 pixel; lines sit at 0 to 9 cell widths, so the right edge
                    // gets none.
                    if (i == 0)
                        gridPaint.setStrokeWidth(7);
                    else
                        gridPaint.setStrokeWidth(1);
                    canvas.drawLine(i * cellWidth, 0, i * cellWidth, getHeight(), gridPaint);

                }
                for (int j = 0; j < numRows; j++) {
                    if (j == 0)
                        gridPaint.setStrokeWidth(7);
                    else
                        gridPaint.setStrokeWidth(1);
                    canvas.drawLine(0, j * cellWidth, getWidth(), j * cellWidth, gridPaint);
                }
            }

            // The stroke in progress is painted into the backing bitmap, not the screen, so it
            // becomes part of the picture as the finger moves and shows from the next frame.
            drawCanvas.drawPath(drawPath, drawPaint);

            // The ring appears only between a down and an up with the eraser tool.
            if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER && drawEraser){

                if(gapPlaySound%30==0)
                    activity.mediaPlayer.playSound(R.raw.eraser);

                drawPaint.setShader(null);

                circlePaint.setColor(Color.BLACK);
                // A white circle of 90% radius over a black one leaves a black ring a tenth of the
                // radius thick, e.g. 4 pixels for a radius of 40.
                canvas.drawCircle(MyConstant.eraseX,MyConstant.eraseY, MyConstant.eraseR,circlePaint);

                circlePaint.setColor(Color.WHITE);
                canvas.drawCircle(MyConstant.eraseX, MyConstant.eraseY, (float) (MyConstant.eraseR * 0.9), circlePaint);

            }


            {
                if (kidBitmap != null) {
                    // The outline is also drawn on screen every frame, above strokes and fills, so
                    // colour never hides its lines.
                    canvas.drawBitmap(kidBitmap, null, imgRect, canvasPaint);
                }
            }

            if (textureBitmap != null) {
                // The texture is stretched over the whole drawing area, above the outline and
                // below the stickers.
                canvas.drawBitmap(textureBitmap, null, canvasRect, canvasPaint);
            }


            for (int index = 0; index < mStickers.size(); index++) {
                final StickerNew sticker = mStickers.get(index);
                stickerMatrix.setTranslate(sticker.point.x, sticker.point.y);
                // Rotates about the sticker's centre; size / 2 is integer division, so a size of
                // 101 turns about a point 50 pixels in.
                stickerMatrix.postRotate(sticker.rotation, sticker.size / 2 + sticker.point.x, sticker.size / 2 + sticker.point.y);
                canvas.drawBitmap(sticker.bitmap, stickerMatrix, sticker.paint);

            }

            canvas.restore();
            super.dispatchDraw(canvas);
        }catch (Exception e)
        {
            // Any exception while drawing is logged and the rest of that frame is skipped.
            Log.d("DRAW_ERROR", "dispatchDraw: "+e);
        }
    }

    /**
     * One worker thread, so fills run one at a time in the order requested.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts results to the UI thread, where the bitmap and view are updated.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());


    public void fillColor(final int startingColor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                startDraw = false;

                // startingColor is the colour to replace, DRAW_COLOR the new one; a tolerance of
                // 60 also fills colours close to startingColor.
                QueueLinearFloodFiller filler = new QueueLinearFloodFiller(startingColor, MyConstant.DRAW_COLOR);
                filler.setTolerance(60);
                // The seed is the last touch point as read when the task runs.
                filler.floodFill((int) mX,(int) mY);

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Copies MyConstant.pixels over the whole backing bitmap, then lets
                        // touches through again.
                        canvasBitmap.setPixels(MyConstant.pixels, 0, MyConstant.drawWidth, 0, 0, MyConstant.drawWidth, MyConstant.drawHeight);
                        invalidate();
                        startDraw = true;
                    }
                });
            }
        });


    }




    public void flipPicture(){
        if (kidBitmap!=null) {
            // Wipes strokes, fills and stickers and mirrors the outline left to right;
            // setKidsImage then whitens the bitmap and marks the outline for a new stamp.
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            mStickers.clear();
            kidBitmap = createFlippedBitmap(kidBitmap, true, false);

            setKidsImage();
            invalidate();
        }
    }



    @Override
    protected void onSizeChanged(int width, int height, int old_width, int old_height) {
        super.onSizeChanged(width, height, old_width, old_height);
        // The shared counter lets only the first call set things up; later size changes keep the
        // existing bitmap and buffer.
        MyConstant.onSizeCalled++;
        if (MyConstant.onSizeCalled < 2) {
            // These 700 defaults are overwritten by the real size just below.
            if (MyConstant.drawWidth==0 || MyConstant.drawHeight==0)
            {
                MyConstant.drawWidth=700;
                MyConstant.drawHeight=700;
            }

            // drawCanvas wraps canvasBitmap, so both are created together.
            if (canvasBitmap == null) {
                canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawCanvas = new Canvas(canvasBitmap);
            }
            MyConstant.drawWidth = width;
            MyConstant.drawHeight = height;

            // One int per pixel, e.g. 490,000 for 700 by 700; fills work through this buffer.
            MyConstant.pixels = new int[MyConstant.drawWidth * MyConstant.drawHeight];
            System.err.println("  MyConstant.pixels:" + MyConstant.pixels.length);
            GraphDrawActivity.getGraphDrawActivity().insertBitmap();
        }


    }

    public interface OnStickerTouchListener {

        /**
         * Receives a sticker's resource id, size, position and rotation when a tap takes it off
         * the page.
         */
        void onStickerTouched(int originalDrawable, int size, Point point, float rotation);
    }



    public void onStickerTouched(int originalDrawable, int size, Point point, float rotation) {

        // Forwards only when a listener is registered.
        if (onStickerTouchListener != null) {

            onStickerTouchListener.onStickerTouched(originalDrawable, size, point, rotation);

        }

    }


        @Override
        public boolean onTouchEvent(MotionEvent event){
            // Only one-finger events are handled; with more fingers nothing changes and startDraw
            // is returned.
            if (event.getPointerCount() == 1) {
                float touchX = event.getX();
                float touchY = event.getY();
                MyConstant.eraseX=touchX; MyConstant.eraseY=touchY;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:

                        mX = event.getX();
                        mY = event.getY();


                        if (!isDraw) {

                            // Searches from the top sticker down, hands the first hit to the
                            // listener and removes it from the page.
                            for (int index = mStickers.size() - 1; index >= 0; index--) {
                                if (mStickers.get(index).contains((int) touchX, (int) (touchY))) {

                                    final StickerNew sticker = mStickers.get(index);
                                    onStickerTouched(sticker.drawable, sticker.size, sticker.point, sticker.rotation);
                                    mStickers.remove(index);
                                    selectedStickerIndex = -1;
                                    break;

                                }
                            }
                        }

                        // Tool 0 is fill, which acts only on up.
                        if (isDraw && MyConstant.SELECTED_TOOL != 0) {

                            drawPaint.setStrokeWidth(MyConstant.BRUSH_SIZE);

                            // The eraser paints white with no shader at ERASER_WIDTH; a pattern
                            // keeps the shader from setPattern with an opaque white colour;
                            // otherwise the plain draw colour is used.
                            if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER || GraphDrawActivity.ispatternClicked) {
                                if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
                                    drawPaint.setShader(null);
                                    drawPaint.setColor(Color.WHITE);
                                    drawPaint.setStrokeWidth(MyConstant.ERASER_WIDTH);

                                } else {
                                    drawPaint.setColor(Color.WHITE);
                                }
                            } else {
                                setPathColor(MyConstant.DRAW_COLOR);
                            }

                            drawPath.moveTo(touchX, touchY);
                            // Drawing to the same point makes a single tap leave a round dot.
                            drawPath.lineTo(touchX, touchY);
                            drawEraser = true;


                        }

                        activity.closePickerIfOpen(true);


                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Moves are ignored in sticker mode.
                        if (!isDraw)
                            break;

                        if (MyConstant.SELECTED_TOOL != 0) {
                            float dx = Math.abs(touchX - mX);
                            float dy = Math.abs(touchY - mY);

                            if (dx >= 0 || dy >= 0) {
                                // Each segment uses the last point as control and ends halfway to
                                // the new one; from (10,10) to (20,30) it curves to (15,20),
                                // smoothing the line.
                                drawPath.quadTo(mX, mY, (touchX + mX) / 2, (touchY + mY) / 2);

                                mX = touchX;
                                mY = touchY;
                            }
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                        try {
                            // Every up sets off the sparkle and a sound at the last point,
                            // whatever the tool.
                            setPointOfSparkImage(mX, mY);
                            activity.mediaPlayer.playColorRandomSound();
                            startOneShotParticle(GraphDrawActivity.iv);
                            if (isDraw) {
                                if (MyConstant.SELECTED_TOOL == 0) {


                                    // Stamps the outline into the backing bitmap the first time
                                    // and after any stroke, so the fill sees its lines as borders.
                                    if (kidBitmap != null && (kidBitmapDrawn == false || kidBitmapNeedDrawn)) {
                                        System.err.println("ooo::" + drawCanvas+"--"+kidBitmap+
                                                "---"+canvasPaint);

                                        drawCanvas.drawBitmap(kidBitmap, null, imgRect, canvasPaint);

                                        kidBitmapDrawn = true;
                                        kidBitmapNeedDrawn = false;
                                    }
                                    // Snapshots the whole bitmap into the shared buffer before the
                                    // fill.
                                    canvasBitmap.getPixels(MyConstant.pixels, 0, MyConstant.drawWidth, 0, 0, MyConstant.drawWidth, MyConstant.drawHeight);
                                    // The filler matches on expPixels, the picture as it is before this fill.
                                    MyConstant.expPixels = MyConstant.pixels.clone();
                                    // A touch outside the bitmap makes getPixel throw, and the
                                    // catch below swallows it.
                                    int pixelColor = canvasBitmap.getPixel((int) mX, (int) mY);
                                    int r = Color.red(pixelColor);
                                    int g = Color.green(pixelColor);
                                    int b = Color.blue(pixelColor);
                                    // grey (non-white) pixels are filled as if they were white; black ones are outlines
                                    if ((r < 255) && (r == g && r == b)) {
                                        // Pure black (0,0,0) ends the gesture without a fill;
                                        // (128,128,128) becomes white; coloured pixels keep their
                                        // value.
                                        if (r <= 0)
                                            return false;
                                        pixelColor = Color.WHITE;
                                    }
                                    invalidate();
                                    fillColor(pixelColor);

                                } else {
                                    // The stroke may cover outline lines, so the next fill stamps
                                    // them again.
                                    kidBitmapNeedDrawn = true;

                                    // Finishes the curve at the last point, commits it and empties
                                    // the path for the next stroke.
                                    drawPath.lineTo(mX, mY);
                                    drawCanvas.drawPath(drawPath, drawPaint);
                                    drawPath.reset();
                                    drawEraser = false;

                                }

                                if (kidBitmap != null)
                                    break;

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Leaves sticker mode once no stickers are left to pick up.
                        if (mStickers.isEmpty()) {
                            isDraw = true;
                        }
                        break;

                    default:
                        // Other actions, such as cancel, are not consumed and skip the redraw.
                        return false;
                }
                invalidate();
            }
            return (startDraw);
        }


    public void setKidsImage(){

        invalidate();

        // Whitens the whole backing bitmap, wiping strokes and fills; without a bitmap,
        // onSizeChanged is asked to make one.
        if (canvasBitmap!=null)
            canvasBitmap.eraseColor(Color.WHITE);

        else
        {
            onSizeChanged(MyConstant.drawWidth,MyConstant.drawHeight,MyConstant.drawWidth,MyConstant.drawHeight);
        }

        kidBitmapDrawn = false;//re-draw
    }



    public void setPathColor(int newColor){

        System.err.println("color cliked inside color");
        // Clearing the shader drops any pattern, so strokes use the plain colour.
        drawPaint.setShader(null);
        drawPaint.setColor(newColor);
    }



    public void startOneShotParticle(View imageView) {

        // Five systems of up to five particles each burst once from the view, 16 particles in all
        // from counts of 4, 3, 2, 4 and 3, each with its own image, lifetime and speed range.
        new ParticleSystem(activity, 5, R.drawable.spark_bluedot, 200)
                .setSpeedRange(0.45f, 0.75f)
                .oneShot(imageView, 4);

        new ParticleSystem(activity, 5, R.drawable.effect_star1, 300)
                .setSpeedRange(0.35f, 0.7f)
                .oneShot(imageView, 3);

        new ParticleSystem(activity, 5, R.drawable.effect_star2, 400)
                .setSpeedRange(0.3f, 0.68f)
                .oneShot(imageView, 2);

        new ParticleSystem(activity, 5, R.drawable.effect_star3, 250)
                .setSpeedRange(0.42f, 0.6f)
                .oneShot(imageView, 4);
        new ParticleSystem(activity, 5, R.drawable.spark_yellowdot, 350)
                .setSpeedRange(0.37f, 0.65f)
                .oneShot(imageView, 3);

    }



    public void setPattern(String pattern){

        System.err.println("color cliked inside pattern");
        invalidate();
        // The pattern is looked up by drawable name.
        int drawableId = getResources().getIdentifier(pattern, "drawable", activity.getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        // Tiles the image in both directions along the stroke; the white colour is opaque, so the
        // tile shows at full strength.
        BitmapShader b = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        drawPaint.setColor(Color.WHITE);
        drawPaint.setShader(b);

    }


    public void setTexture(String Texture){

        try {

            // An empty name removes the texture.
            if (!Texture.equals("")) {

                int dresID = getResources().getIdentifier(Texture, "drawable", activity.getPackageName());
                Bitmap backImage = BitmapFactory.decodeResource(getResources(), dresID);
                // Stretched to the view's current size.
                textureBitmap = Bitmap.createScaledBitmap(backImage, getWidth(), getHeight(), false);
            } else {
                textureBitmap = null;
            }
            // Either way the view switches to sticker mode; a failed lookup or decode skips this
            // and is only printed.
            isDraw = false;
            invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    public void startNew(){//reset drawing
        try {
            // Clears to transparent; setKidsImage then fills with white and marks the outline for
            // a new stamp.
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            mStickers.clear();

            setKidsImage();

            textureBitmap = null;
            // Also resets the shared fill type, the activity's bottom list to entry 0, the colour
            // and the pattern flag.
            MyConstant.TYPE_FILL = 0;
            List list = activity.getBottomList(0);
            activity.setupHorizontalRecycler(list);
            activity.setDefaultColor();
            GraphDrawActivity.ispatternClicked = false;
            invalidate();
        }catch (NullPointerException e){
            // A null pointer, e.g. before drawCanvas exists, is printed and the reset stops
            // partway.
            e.printStackTrace();
        }
    }




}
