/*
 * Runs a colouring canvas: finger strokes paint brush, pattern or eraser lines into an off-screen
 * bitmap, taps flood-fill regions, and stickers and an outline picture are drawn on top. Every
 * touch first goes to a gesture detector and a scale detector, which pan and zoom the activity's
 * zoom frame on two fingers. One-finger events build a smoothed path on move, then on lift either
 * bake the stroke or run a fill on a shared pixel array. dispatchDraw builds each frame from these
 * layers. The view shares state through static MyConstant fields: draw size, pixel arrays,
 * selected tool, brush and eraser data, the move counter and the sticker-moving flag.
 * onSizeChanged must create the bitmap, its canvas and the pixel arrays before any drawing or
 * fill, and dispatchDraw calls it itself when drawCanvas is still null.
 */
package com.mimelix.coloring.games.preschool.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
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
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimelix.coloring.games.preschool.Data;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.QueueLinearFloodFiller;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.coloring.DrawActivity;
import com.mimelix.coloring.games.preschool.customSticker.StickerNew;
import com.mimelix.coloring.games.preschool.imageEditor.DrawingPicture_ImgEdit;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DrawingPicture extends View {

    /**
     * isDraw is cleared by two-finger gestures and by setTexture, and set again on a one-finger
     * down. isFirstTime makes the next frame bake the outline into the bitmap and copy the pixels
     * into MyConstant.expPixels.
     */
    public boolean isDraw = true, isFirstTime = true;
    /**
     * Outline picture drawn over the colours on every frame and also baked into drawCanvas.
     * kidBitmapDrawn records whether it has been baked since the last setKidsImage.
     */
    public Bitmap kidBitmap;
    public boolean kidBitmapDrawn;
    /**
     * A single worker runs the fillColor fills one at a time, in the order they are submitted.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts fill results back to the UI thread, where the bitmap is updated and invalidate is
     * called.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    //drawing path
    private Path drawPath;
    //drawing and canvas paint
    private Paint drawPaint, canvasPaint, circlePaint, linePaint;
    //canvas
    private Canvas drawCanvas;
    //canvas bitmap
    public Bitmap canvasBitmap;
    /**
     * Frame counter that wraps to 0 on reaching 100, so it takes the values 0 to 99. The eraser
     * sound plays when it is a multiple of 30, which happens four times per 100 frames (0, 30, 60,
     * 90).
     */
    public int gapPlaySound = 0;
    /**
     * Last touch point. It is the control point for quadTo smoothing, the seed for fills and the
     * spot where sparks appear.
     */
    private float mX, mY;
    /**
     * A stroke shows on the bitmap during drawing only after fingerMovingCounter passes this
     * value, that is, from the fourth move event on.
     */
    private static final int mimimumMovements = 3;
    /**
     * Area the outline is drawn into. For users who have not bought, it stops above a reserved
     * bottom strip.
     */
    public RectF imgRect = new RectF();
    DrawActivity activity;
    final String tag = "STICKER_TEST";
    /**
     * Set after a stroke ends, so that the next fill bakes the outline again on top of the stroke.
     */
    public boolean kidBitmapNeedDrawn;
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;
    /**
     * Zoom level, clamped to the range 1 to 2 in onScale.
     */
    private float scaleFactor = 1.0f;
    private ArrayList<StickerNew> mStickers = new ArrayList<>();
    private Bitmap textureBitmap = null;
    boolean pinchFlag, scaling;
    private float translateX = 0.0f;
    private float translateY = 0.0f;
    int moveCount;
    /**
     * Last five zoom values, read as a ring that scaleIndex walks through.
     */
    private final float[] recentScales = {1f, 1f, 1f, 1f, 1f};
    private int scaleIndex = 0;
    private DrawingPicture self;
    private boolean drawEraser;
    /**
     * Index of the newly added sticker, or -1 when no sticker is selected. It only decides whether
     * showTrash is set during a move.
     */
    int selectedStickerIndex = -1;
    int pickedColor;
    /**
     * Reused for every sticker in dispatchDraw, so no Matrix is created per frame.
     */
    Matrix stickerMatrix = new Matrix();
    /**
     * Returned from onTouchEvent. It is false for the first 500 ms and while a background fill
     * runs.
     */
    private boolean startDraw = false;
    boolean isPrepared;
    boolean isPurchased;
    private DrawingPicture_ImgEdit.OnStickerTouchListener onStickerTouchListener;
    float scaleX, scaleY;
    float offsetX, offsetY;

    /**
     * Casts the context to DrawActivity, so this view can only be inflated inside that activity.
     */
    public DrawingPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (DrawActivity) context;
        self = this;
        drawEraser = false;
        isPrepared = false;
        startDraw = false;
        isFirstTime = true;
        // A stored choice of 0 means not bought. Any other value counts as bought and removes the
        // reserved bottom strip.
        if (SharedPreference.getBuyChoise(getContext())==0)
            isPurchased = false;
        else
            isPurchased = true;
        //get drawing area setup for interaction


        setupDrawing();
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new GestureListener());
        scaleX = 1f;
        scaleY = 1f;
        offsetX = 50f;
        offsetY = 50f;

        // Until this runs, onTouchEvent returns false. For an ACTION_DOWN that means the platform
        // sends no more events of that gesture to the view.
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                startDraw = true;

            }
        }, 500);

    }

    /**
     * Zooms by scaling the activity's zoom frame, not the view's own canvas.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(@NonNull ScaleGestureDetector detector) {


            // Pinches are ignored unless the last down, move or up event saw two or more pointers.
            if (isTwoFingerTouch) {
                scaling = true;
                scaleFactor *= detector.getScaleFactor();
                // Example: scaleFactor 1.8 times a detector factor of 1.25 gives 2.25, which is
                // clamped to 2.
                scaleFactor = Math.max(1f, Math.min(scaleFactor, 2f));
                recentScales[scaleIndex] = scaleFactor;
                // Five-slot ring buffer that smooths the zoom. Slots not yet written hold 1 and
                // count in the average. Since every slot holds a value in 1..2, the average also
                // lies in 1..2.
                scaleIndex = (scaleIndex + 1) % recentScales.length;
                // Example: after the first pinch to 1.5 the ring is {1.5, 1, 1, 1, 1}, so the
                // average is 6.5 / 5 = 1.3.
                float averageScale = 0f;
                for (float s : recentScales) {
                    averageScale += s;
                }
                averageScale /= recentScales.length;
                // resetPivot exists only from API 28. It puts the pivot back to the frame's
                // default, so the zoom stays centred.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.zoomFrame.resetPivot();
                }
                activity.zoomFrame.setScaleX(averageScale);
                activity.zoomFrame.setScaleY(averageScale);
                invalidate();
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(@NonNull ScaleGestureDetector detector) {
            // Flips the scaling flag and marks the gesture as moved, so the lift takes the second
            // branch of ACTION_UP. It also sets the shared flag that the drawing branches require.
            scaling = !scaling;
            touchMoved = true;
            MyConstant.sticketMoving = true;

            return true;
        }

        @Override
        public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            scaling = false;
        }
    }

    /**
     * Pans the zoom frame with two fingers.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override

        public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
            // Panning is skipped during a pinch. Drawing is turned off for the rest of the gesture
            // once a pan happens.
            if (!scaling && isTwoFingerTouch) {
                isDraw = false;
                float scrollSpeedX = (2f);
                float scrollSpeedY = (2f);
                // The scroll distance is divided by the zoom and then doubled. At zoom 2, a 10 px
                // finger move shifts the frame by 10 px.
                translateX -= (distanceX / scaleFactor) * scrollSpeedX;
                translateY -= (distanceY / scaleFactor) * scrollSpeedY;
                // The frame may move only as far as its zoomed size exceeds the view. For a width
                // of 1000 at zoom 1.5, the extra is 500, so translateX stays within ±250. At zoom
                // 1 both limits are 0, so no pan happens.
                float extraWidth = (getWidth() * scaleFactor) - getWidth();
                float extraHeight = (getHeight() * scaleFactor) - getHeight();
                float maxXTranslate = extraWidth / 2f;
                float maxYTranslate = extraHeight / 2f;
                translateX = Math.max(-maxXTranslate, Math.min(translateX, maxXTranslate));
                translateY = Math.max(-maxYTranslate, Math.min(translateY, maxYTranslate));
                activity.zoomFrame.setTranslationX(translateX);
                activity.zoomFrame.setTranslationY(translateY);
                invalidate();
            }
            return true;
        }

        @Override
        public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {

            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onDown(@NonNull MotionEvent e) {
            return true;
        }
    }

    //setup drawing
    private void setupDrawing() {
        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setPathEffect(new CornerPathEffect(10));
        canvasPaint = new Paint(Paint.DITHER_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.BLACK);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(5);
        setDefaultBrushSize();
    }

    /**
     * Sets the shared brush size to the first size type but gives the paint a fixed width of 20.
     * Each one-finger down then sets the width again from MyConstant.BRUSH_SIZE.
     */
    private void setDefaultBrushSize() {
        MyConstant.BRUSH_SIZE = MyConstant.TYPE_BRUSH_SIZE1;
        drawPaint.setStrokeWidth(20);
    }

    /**
     * Decodes the drawable, scales it to a size × size square, and appends it as the top sticker,
     * which also becomes the selected one. A drawable id of 0 adds nothing.
     */
    public void addNewSticker(int drawable, float rotation, int size, Point point) {
        if (drawable != 0) {

            Log.d("dsds", "drawable: " + drawable);
            Log.d("dsds", "rotation: " + rotation);
            Log.d("dsds", "size: " + size);
            Log.d("dsds", "point.x: " + point.x);

            Resources res = getContext().getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(res, drawable);
            Bitmap scaledSticker = Bitmap.createScaledBitmap(bitmap, size, size, false);
            // createScaledBitmap can return the same bitmap when no scaling is needed, so the
            // source is recycled only when a new copy was made.
            if (scaledSticker != bitmap) bitmap.recycle();
            StickerNew sticker = new StickerNew(drawable, point, size);
            sticker.setRotation(rotation);
            sticker.setBitmap(scaledSticker);
            mStickers.add(sticker);
            Log.d("dsds", "size: " + mStickers.size());
            selectedStickerIndex = mStickers.size() - 1;
            invalidate();
        }
    }

    public void addOnStickerTouchListener(DrawingPicture_ImgEdit.OnStickerTouchListener onStickerTouchListener) {
        this.onStickerTouchListener = onStickerTouchListener;
    }

    /**
     * Each frame is built in this order: white background, the live stroke baked into the bitmap,
     * the bitmap itself, the strip line, the eraser ring, the outline, the texture and then the
     * stickers. Because the outline comes after the colours, its lines stay visible over them.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        // Creates the bitmap on the first frame when no size callback has done so yet.
        if (drawCanvas == null) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getWidth());

        }
        try {
            if (!isPurchased) {
                // Worked example: for a drawHeight of 1270, the strip is round(1270 / 12.7) = 100
                // px, so the outline fills the top 1170 px.
                imgRect.set(0, 0, MyConstant.drawWidth, MyConstant.drawHeight - (Math.round(MyConstant.drawHeight / 12.7f)));
            } else {
                imgRect.set(0, 0, MyConstant.drawWidth, MyConstant.drawHeight);
            }
            gapPlaySound++;
            if (gapPlaySound == 100) {
                gapPlaySound = 0;
            }
            canvas.save();
            // The path keeps growing during a stroke and is drawn again into the bitmap on every
            // frame. This lets the colour appear while the finger still moves.
            if (MyConstant.fingerMovingCounter > mimimumMovements) {
                drawCanvas.drawPath(drawPath, drawPaint);
            }
            canvasRect.set(0, 0, MyConstant.drawWidth, MyConstant.drawHeight);
            // The bitmap is stretched over the full draw area.
            canvas.drawBitmap(canvasBitmap, null, canvasRect, canvasPaint);
            // The strip line is drawn both on screen and into the bitmap, so it becomes part of
            // the coloured pixels.
            if (!isPurchased && kidBitmap != null) {
                canvas.drawLine(0, MyConstant.drawHeight - (Math.round(MyConstant.drawHeight / 12.7f))
                        , MyConstant.drawWidth, MyConstant.drawHeight - (Math.round(MyConstant.drawHeight / 12.7f)), linePaint);
                drawCanvas.drawLine(0, MyConstant.drawHeight - (Math.round(MyConstant.drawHeight / 12.7f))
                        , MyConstant.drawWidth, MyConstant.drawHeight - (Math.round(MyConstant.drawHeight / 12.7f)), linePaint);
            }
            // drawEraser is true from a drawing down until the stroke ends. The ring is a black
            // circle of radius eraseR covered by a white one at 90%, which leaves a black rim one
            // tenth of the radius wide.
            if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER && drawEraser) {
                if (gapPlaySound % 30 == 0) {
                    activity.mediaPlayer.playSound(R.raw.eraser);
                }
                drawPaint.setShader(null);
                circlePaint.setColor(Color.BLACK);
                canvas.drawCircle(MyConstant.eraseX, MyConstant.eraseY, MyConstant.eraseR, circlePaint);
                circlePaint.setColor(Color.WHITE);
                canvas.drawCircle(MyConstant.eraseX, MyConstant.eraseY, (float) (MyConstant.eraseR * 0.9), circlePaint);

            }
            if (kidBitmap != null) {
                canvas.drawBitmap(kidBitmap, null, imgRect, canvasPaint);
            }
            if (textureBitmap != null) {
                canvas.drawBitmap(textureBitmap, null, canvasRect, canvasPaint);
            }
            // Each sticker is moved to its point and then rotated about its centre. Example: at
            // point (100, 50) with size 80, it turns around (140, 90). size / 2 is integer
            // division.
            for (int i = 0; i < mStickers.size(); i++) {
                StickerNew sticker = mStickers.get(i);
                stickerMatrix.setTranslate(sticker.point.x, sticker.point.y);
                stickerMatrix.postRotate(sticker.rotation, (sticker.size / 2) + sticker.point.x, (sticker.size / 2) + sticker.point.y);
                canvas.drawBitmap(sticker.bitmap, stickerMatrix, sticker.paint);
            }

            // On the first frame after creation or startNew, the outline is baked into the bitmap
            // unless it is already there. The result is then copied into MyConstant.expPixels.
            if (isFirstTime) {

                if (drawCanvas == null) {
                    onSizeChanged(getWidth(), getHeight(), getWidth(), getWidth());
                }
                if (kidBitmap != null && (!kidBitmapDrawn || kidBitmapNeedDrawn)) {
                    System.err.println("ooo::" + drawCanvas + "--" + kidBitmap + "---" + canvasPaint);
                    drawCanvas.drawBitmap(kidBitmap, null, imgRect, canvasPaint);
                    kidBitmapDrawn = true;
                    kidBitmapNeedDrawn = false;

                }
                Log.d("dsds", "called");
                isFirstTime = false;
                canvasBitmap.getPixels(MyConstant.expPixels, 0, MyConstant.drawWidth, 0, 0,
                        MyConstant.drawWidth, MyConstant.drawHeight);

            }
            canvas.restore();

        } catch (Exception e) {
            Log.d(tag, "dispatchDraw: " + e);
            e.printStackTrace();

        }
    }

    /**
     * Fills on the worker thread from the last touch point, replacing the given colour with
     * MyConstant.DRAW_COLOR at tolerance 60. It does not copy the bitmap into MyConstant.pixels
     * first, so the fill uses whatever the last copy left in that array. startDraw stays false
     * until the result is back, so touches in the meantime return false.
     */
    public void fillColor(int color) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                startDraw = false;
                QueueLinearFloodFiller filler = new QueueLinearFloodFiller(color, MyConstant.DRAW_COLOR);
                filler.setTolerance(60);
                filler.floodFill((int) mX, (int) mY);


                // Update UI after fill color is done
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        canvasBitmap.setPixels(MyConstant.pixels,
                                0,
                                MyConstant.drawWidth,
                                0,
                                0,
                                MyConstant.drawWidth,
                                MyConstant.drawHeight);
                        invalidate();
                        startDraw = true;
                    }
                });
            }
        });
    }

    RectF canvasRect = new RectF();

    //size assigned to view
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        MyConstant.onSizeCalled++;
        if (MyConstant.onSizeCalled < 2) {
            if (MyConstant.drawWidth == 0 || MyConstant.drawHeight == 0) {
                MyConstant.drawWidth = 700;
                MyConstant.drawHeight = 700;
            }
            // The shared draw size takes the view size, and every array and rect below is based on
            // it.
            MyConstant.drawWidth = w;
            MyConstant.drawHeight = h;

            //view given size
            if (canvasBitmap == null || drawCanvas == null) {
                canvasBitmap = Bitmap.createBitmap(MyConstant.drawWidth, MyConstant.drawHeight, Bitmap.Config.ARGB_8888);
                drawCanvas = new Canvas(canvasBitmap);
                drawCanvas.drawColor(Color.WHITE);
            }

            // Both arrays hold one ARGB int per pixel. Example: 1080 × 1500 gives 1,620,000 ints
            // each.
            MyConstant.pixels = new int[MyConstant.drawWidth * MyConstant.drawHeight];
            MyConstant.expPixels = new int[MyConstant.drawWidth * MyConstant.drawHeight];
            System.err.println("   MyConstant.pixels:" + MyConstant.pixels.length);
            DrawActivity.getDrawActivity().insertBitmap();
        }
    }

    public void onStickerTouched(int drawable, int index, Point point, float rotation) {
        if (onStickerTouchListener != null) {
            onStickerTouchListener.onStickerTouched(drawable, index, point, rotation);
        }
    }

    /**
     * touchMoved is set by a one-finger move or a pinch start. It picks which ACTION_UP branch
     * runs.
     */
    boolean touchMoved;
    boolean isTwoFingerTouch = false;
    private boolean canScroll = false;
    private boolean showTrash = false;

    /**
     * Both detectors see each event before the switch. The eraser ring follows the finger on every
     * event. The method returns startDraw, so the view refuses gestures while that flag is false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        scaleGestureDetector.onTouchEvent(event);
        float touchX = event.getX();
        float touchY = event.getY();
        MyConstant.eraseX = touchX;
        MyConstant.eraseY = touchY;
        int action = event.getAction();
        // The mask strips the pointer index. Second-finger down and up and ACTION_CANCEL land in
        // default, which returns false without redrawing.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                isTwoFingerTouch = event.getPointerCount() >= 2;
                if (!isTwoFingerTouch && !canScroll) {
                    touchMoved = false;
                    isDraw = true;
                    pickedColor = 0;
                    // When the shared flag is false, a tap on a sticker takes the topmost one out
                    // of the list and reports it to the listener. The check runs from the end of
                    // the list.
                    if (!MyConstant.sticketMoving) {
                        // The topmost baked sticker under the finger is lifted off the drawing
                        // and handed to the listener, which floats it again.
                        for (int i = mStickers.size() - 1; i >= 0; i--) {
                            if (mStickers.get(i).contains((int) touchX, (int) touchY)) {
                                StickerNew sticker = mStickers.remove(i);
                                selectedStickerIndex = -1;
                                onStickerTouched(sticker.drawable, sticker.size, sticker.point, sticker.rotation);
                                break;
                            }
                        }
                    }
                    mX = event.getX();
                    mY = event.getY();
                    // Draws the current path over a copy of the bitmap and draws that copy back
                    // into drawCanvas, then starts a new subpath at the finger. This happens
                    // before the paint is set up below, so it uses the paint left from the last
                    // stroke.
                    if (isDraw && MyConstant.sticketMoving) {
                        if (MyConstant.SELECTED_TOOL != 0) {
                            pickedColor = 0;
                            Log.d("Pen_Selcted", "Now drawing " + MyConstant.SELECTED_TOOL);

                            Bitmap tempBitmap = Bitmap.createBitmap(canvasBitmap.getWidth(), canvasBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas tempCanvas = new Canvas(tempBitmap);

                            // Draw the original bitmap on the temporary canvas
                            tempCanvas.drawBitmap(canvasBitmap, 0, 0, null);

                            // Draw the current path on the temporary canvas
                            tempCanvas.drawPath(drawPath, drawPaint);

                            // Draw the temporary bitmap back onto the main canvas
                            drawCanvas.drawBitmap(tempBitmap, 0, 0, null);
                            drawPath.moveTo(touchX, touchY);
                            drawPath.lineTo(touchX, touchY);
                            drawEraser = true;
                        }
                    }
                    if (isDraw && MyConstant.sticketMoving) {
                        if (MyConstant.SELECTED_TOOL != 0) {
                            // The width is taken from the shared brush size on every down. The
                            // eraser then replaces it with MyConstant.ERASER_WIDTH.
                            drawPaint.setStrokeWidth(MyConstant.BRUSH_SIZE);
                            // Plain drawing uses DRAW_COLOR with no shader. The eraser paints
                            // white with no shader. With a pattern chosen, the colour is white and
                            // the BitmapShader from setPattern stays in place and supplies the
                            // pixels.
                            if (MyConstant.SELECTED_TOOL != MyConstant.TYPE_ERASER && !DrawActivity.ispatternClicked) {

                                setPathColor(MyConstant.DRAW_COLOR);
                            } else {
                                if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
                                    drawPaint.setShader(null);
                                    drawPaint.setColor(Color.WHITE);
                                    Log.d("Bucket_Selcted", "Now drawing");
                                    drawPaint.setStrokeWidth(MyConstant.ERASER_WIDTH);
                                } else {
                                    drawPaint.setColor(Color.WHITE);
                                }
                            }
                            drawPath.moveTo(touchX, touchY);
                            drawPath.lineTo(touchX, touchY);
                            drawEraser = true;
                        }

                    }
                }
                activity.closePickerIfOpen(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isTwoFingerTouch) {
                    // Only one-finger moves count toward the minimum length of a stroke.
                    MyConstant.fingerMovingCounter = MyConstant.fingerMovingCounter + 1;
                }
                Log.d("Touch_point", " TouchX -> " + touchX + " TouchY -> " + touchY);
                // On the first two counted moves the path is emptied and restarted at the finger.
                // This drops the earliest samples of the stroke.
                if (MyConstant.fingerMovingCounter < mimimumMovements) {
                    drawPath.reset();
                    drawPath.moveTo(touchX, touchY);
                }
                isTwoFingerTouch = event.getPointerCount() >= 2;


                // moveCount is checked before it is incremented, so this looks at the second move
                // event of a gesture. If two fingers are down by then, drawing is off until the
                // next down.
                if (moveCount == 1) {
                    if (isTwoFingerTouch) {
                        pinchFlag = false;
                        isDraw = false;
                    }
                }
                moveCount++;
                if (!isTwoFingerTouch && !canScroll) {
                    touchMoved = true;
                    // Sets showTrash during a move while stickers are not being moved and a
                    // sticker is selected.
                    if (isDraw && !MyConstant.sticketMoving) {
                        if (selectedStickerIndex != -1) {
                            Log.d("Sticker_Moving1",String.valueOf(isDraw)+" "+String.valueOf(isDraw)+" "+String.valueOf(MyConstant.sticketMoving)+" "+String.valueOf(showTrash));
                            showTrash = true;
                        } else {
                            showTrash = false;
                        }
                    }
                    if (isDraw && MyConstant.sticketMoving) {
                        if (MyConstant.SELECTED_TOOL != 0) {
                            float dx = Math.abs(touchX - mX);
                            float dy = Math.abs(touchY - mY);
                            if (dx >= 0 || dy >= 0) {
                                // Smoothing curves toward the midpoint, with the previous sample
                                // as control. Example: from (100, 100) to a finger at (120, 110),
                                // the curve ends at (110, 105). The break stops the block below
                                // from adding the same segment twice.
                                drawPath.quadTo(mX, mY, (touchX + mX) / 2, (touchY + mY) / 2);
                                mX = touchX;
                                mY = touchY;
                                break;
                            }
                        }
                    }
                    Log.d("SingleFingerTouch", "YES");
                }
                // Reached when the block above did not break, and adds the same smoothed segment.
                if (!isTwoFingerTouch && isDraw && MyConstant.sticketMoving) {
                    if (MyConstant.SELECTED_TOOL != 0) {
                        float dx = Math.abs(touchX - mX);
                        float dy = Math.abs(touchY - mY);
                        if (dx >= 0 || dy >= 0) {
                            drawPath.quadTo(mX, mY, (touchX + mX) / 2, (touchY + mY) / 2);
                            mX = touchX;
                            mY = touchY;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The counter is cleared as soon as the finger lifts, before the branches below
                // read it.
                MyConstant.fingerMovingCounter = 0;
                isTwoFingerTouch = event.getPointerCount() >= 2;
                showTrash = false;
                // A tap with no move and no pinch takes this branch. Any other lift takes the
                // second branch, which skips the isDraw check before filling or ending a stroke.
                if (!isTwoFingerTouch && !touchMoved) {
                    try {
                        // Moves the spark view to the last touch point so the bursts start there.
                        setPointOfSparkImage(mX, mY);

                        activity.mediaPlayer.playColorRandomSound();
                        startOneShotParticle(DrawActivity.iv);
                        if (isDraw && MyConstant.sticketMoving) {
                            if (MyConstant.SELECTED_TOOL == 0) {
                                // Bakes the outline first so the fill sees its lines as borders.
                                if (kidBitmap != null && (!kidBitmapDrawn || kidBitmapNeedDrawn)) {
                                    drawCanvas.drawBitmap(kidBitmap, null, imgRect, canvasPaint);
                                    kidBitmapDrawn = true;
                                    kidBitmapNeedDrawn = false;
                                }
                                // The whole bitmap is copied into the shared array before the fill
                                // and written back after it. What the bitmap shows is whatever the
                                // filler left in that array.
                                canvasBitmap.getPixels(MyConstant.pixels,
                                        0,
                                        MyConstant.drawWidth,
                                        0,
                                        0,
                                        MyConstant.drawWidth,
                                        MyConstant.drawHeight);
                                Log.d("Color_Filler", "Filing here 1");

                                pickedColor = canvasBitmap.getPixel((int) mX, (int) mY);
                                int red = Color.red(pickedColor);
                                int blue = Color.blue(pickedColor);
                                int green = Color.green(pickedColor);

                                // Grey pixel that is not white
                                if (red < 255 && red == green && red == blue) {
                                    // Black outlines are not filled, other greys fill as white
                                    if (red > 0) {
                                        // Example: a grey of (128, 128, 128) fills as if white,
                                        // and pure black (0, 0, 0) stops the tap. White and
                                        // coloured pixels are used as they are.
                                        pickedColor = Color.WHITE;
                                    } else {
                                        // This early return skips the redraw and the moveCount
                                        // reset at the end of ACTION_UP.
                                        return false;
                                    }
                                }
                                invalidate();
                                // Replaces pixels near pickedColor, within tolerance 60, with the
                                // current draw colour, starting at the tap point.
                                QueueLinearFloodFiller filler = new QueueLinearFloodFiller(pickedColor, MyConstant.DRAW_COLOR);
                                filler.setTolerance(60);
                                filler.floodFill((int) mX, (int) mY);
                                canvasBitmap.setPixels(MyConstant.pixels,
                                        0,
                                        MyConstant.drawWidth,
                                        0,
                                        0,
                                        MyConstant.drawWidth,
                                        MyConstant.drawHeight);

                            } else if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_BRUSH) {
                                if (MyConstant.fingerMovingCounter < mimimumMovements) {
                                    drawPath.reset();
                                    drawEraser = false;
                                } else {
                                    drawCanvas.drawPath(drawPath, drawPaint);
                                    drawPath.reset();
                                    drawEraser = false;
                                }
                            }
                            // With an outline present, this break leaves the switch early. It
                            // skips the moveCount reset and reaches the final invalidate.
                            if (kidBitmap != null) {
                                break;
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        setPointOfSparkImage(mX, mY);

                        activity.mediaPlayer.playColorRandomSound();
                        startOneShotParticle(DrawActivity.iv);
                        if (MyConstant.sticketMoving) {
                            if (MyConstant.SELECTED_TOOL == 0) {
                                Log.d("Color_Filler", "Filing here 2");
                                if (kidBitmap != null && (!kidBitmapDrawn || kidBitmapNeedDrawn)) {
                                    System.err.println("ooo::" + drawCanvas + "--" + kidBitmap + "---" + canvasPaint);
                                    drawCanvas.drawBitmap(kidBitmap, null, imgRect, canvasPaint);
                                    kidBitmapDrawn = true;
                                    kidBitmapNeedDrawn = false;
                                }
                                canvasBitmap.getPixels(MyConstant.pixels,
                                        0,
                                        MyConstant.drawWidth,
                                        0,
                                        0,
                                        MyConstant.drawWidth,
                                        MyConstant.drawHeight);

                                int targetColor = canvasBitmap.getPixel((int) mX, (int) mY);
                                int red = Color.red(targetColor);
                                int blue = Color.blue(targetColor);
                                int green = Color.green(targetColor);

                                // Grey pixel that is not white
                                if (red < 255 && red == green && red == blue) {
                                    // Black outlines are not filled, other greys fill as white
                                    if (red > 0) {
                                        targetColor = Color.WHITE;
                                    } else {
                                        return false;
                                    }
                                }
                                invalidate();
                                QueueLinearFloodFiller filler = new QueueLinearFloodFiller(targetColor, MyConstant.DRAW_COLOR);
                                filler.setTolerance(60);
                                filler.floodFill((int) mX, (int) mY);
                                canvasBitmap.setPixels(MyConstant.pixels,
                                        0,
                                        MyConstant.drawWidth,
                                        0,
                                        0,
                                        MyConstant.drawWidth,
                                        MyConstant.drawHeight);

                            } else {
                                if (MyConstant.fingerMovingCounter < mimimumMovements) {
                                    // Marks the outline for baking again, so the next fill puts
                                    // its lines over this stroke.
                                    kidBitmapNeedDrawn = true;
                                    // Ends the path at the last touch point before it is baked.
                                    drawPath.lineTo(mX, mY);
                                    drawPath.reset();
                                    drawEraser = false;
                                } else {
                                    kidBitmapNeedDrawn = true;
                                    drawPath.lineTo(mX, mY);

                                    drawCanvas.drawPath(drawPath, drawPaint);
                                    drawPath.reset();
                                    drawEraser = false;
                                }
                                Log.d("Color_Fill", "Color NOT getting filled inner if-else " + " IsDraw -> " + isDraw + " Sticker Moving -> " + MyConstant.sticketMoving);
                            }
                            if (kidBitmap != null) {
                                break;
                            }


                        } else {
                            Log.d("Color_Fill", "Color NOT getting filled " + " IsDraw -> " + isDraw + " Sticker Moving -> " + MyConstant.sticketMoving);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                moveCount = 0;
                invalidate();
                break;
            default:
                return false;
        }
        // Every handled DOWN, MOVE or UP ends with a redraw.
        invalidate();
        return startDraw;
    }


    /**
     * Wipes the bitmap to white, or creates it when it is missing. Clearing kidBitmapDrawn makes
     * the next first frame or fill bake the outline again. The create step goes through
     * onSizeChanged, so it only acts while that method's shared counter allows it.
     */
    public void setKidsImage() {
        invalidate();
        if (canvasBitmap != null)
            canvasBitmap.eraseColor(Color.WHITE);
        else
            onSizeChanged(MyConstant.drawWidth, MyConstant.drawHeight, MyConstant.drawWidth, MyConstant.drawHeight);
        kidBitmapDrawn = false;
    }

    /**
     * Fires five one-shot particle bursts from the given view. Each uses its own drawable,
     * lifetime in ms, speed range and particle count.
     */
    public void startOneShotParticle(View v) {
        new ParticleSystem(activity, 5, R.drawable.spark_bluedot, 200).setSpeedRange(0.45f, 0.75f).oneShot(v, 4);
        new ParticleSystem(activity, 5, R.drawable.effect_star1, 300).setSpeedRange(0.35f, 0.7f).oneShot(v, 3);
        new ParticleSystem(activity, 5, R.drawable.effect_star2, 400).setSpeedRange(0.3f, 0.68f).oneShot(v, 2);
        new ParticleSystem(activity, 5, R.drawable.effect_star3, 250).setSpeedRange(0.42f, 0.6f).oneShot(v, 4);
        new ParticleSystem(activity, 5, R.drawable.spark_yellowdot, 350).setSpeedRange(0.37f, 0.65f).oneShot(v, 3);
    }

    private void setPointOfSparkImage(float x, float y) {
        DrawActivity.iv.setX(x);
        DrawActivity.iv.setY(y);
    }

    /**
     * Removing the shader ends any pattern, so the plain colour shows again.
     */
    public void setPathColor(int newColor) {
        System.err.println("color cliked inside color");
        drawPaint.setShader(null);
        drawPaint.setColor(newColor);
    }

    /**
     * Looks up the pattern drawable by name and sets it as a repeating shader on the stroke paint.
     * It also stores a copy of the pattern and its size in shared constants. Any exception is
     * printed, and the paint changes made before it stay in place.
     */
    public void setPattern(String imgName) {
        try {
            System.err.println("color cliked inside pattern");
            invalidate();
            int patternID = getResources().getIdentifier(imgName, "drawable", activity.getPackageName());
            Log.d("Set_pattern", "patternID -> " + patternID);
            Bitmap patternBitmap = BitmapFactory.decodeResource(getResources(), patternID);
            BitmapShader patternBMPshader = new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            drawPaint.setColor(Color.WHITE);
            drawPaint.setShader(patternBMPshader);
            int width = patternBitmap.getWidth();
            int height = patternBitmap.getHeight();
            MyConstant.PP_WIDTH = width;
            MyConstant.PP_HEIGHT = height;
            if (MyConstant.selectedPatternBitmap != null) {
                MyConstant.selectedPatternBitmap = null;
            }
            // Scaling to the pattern's own width and height makes a same-size copy.
            MyConstant.selectedPatternBitmap = Bitmap.createScaledBitmap(patternBitmap, MyConstant.PP_WIDTH, MyConstant.PP_HEIGHT, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stretches the named drawable to the view size and draws it above the colours on every frame.
     * An empty name removes it. isDraw stays false until the next one-finger down.
     */
    public void setTexture(String imgName) {
        try {
            if (!imgName.equals("")) {
                int textureID = getResources().getIdentifier(imgName, "drawable", activity.getPackageName());
                Bitmap textureBMP = BitmapFactory.decodeResource(getResources(), textureID);
                textureBitmap = Bitmap.createScaledBitmap(textureBMP, getWidth(), getHeight(), false);
            } else {
                textureBitmap = null;
            }
            isDraw = false;
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the drawing, stickers, texture and pattern state, picks fill type 0, and resets the
     * palette and the default colour. The outline is then baked again on the next first frame.
     */
    public void startNew() {
        try {
            isDraw = true;
            isFirstTime = true;
            drawPath = new Path();
            // CLEAR makes the bitmap transparent, and setKidsImage then paints it white.
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            mStickers.clear();
            textureBitmap = null;
            MyConstant.TYPE_FILL = 0;
            List<Data> list = activity.getFillTypeData(MyConstant.TYPE_FILL);
            activity.setBottomColorLayout(list);
            activity.setDefaultColor();
            DrawActivity.ispatternClicked = false;
            setKidsImage();
            invalidate();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public interface OnStickerTouchListener {
        void onStickerTouched(int drawable, int index, Point point, float rotation);
    }
}
