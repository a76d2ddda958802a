/*
 * A view where strokes clear a dark grey offscreen bitmap so the view's background image shows
 * through, while the eraser paints grey back. Touch events build a smoothed Path; onDraw writes it
 * into the holder bitmap on every frame, and touch_up writes it one last time and resets it.
 * Placed stickers are kept in mStickers as pre-scaled bitmaps and drawn on top with their
 * rotation. When isDrawing is false, a touch down removes the topmost hit sticker and reports it
 * through OnStickerTouchListener, and the host later returns it through addNewSticker.
 */
package com.mimelix.coloring.games.preschool.doodleCreator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.customSticker.StickerNew;

import java.util.ArrayList;

public class DoodleView extends View {

    /**
     * Minimum move in pixels on either axis before a new curve segment is added; smaller moves are
     * ignored.
     */
    private static final float TOUCH_TOLERANCE = 4;
    private static int width;
    private static int height;
    /**
     * Offscreen layer sized to the view and filled dark grey in onSizeChanged; mCanvas draws into
     * it.
     */
    private Bitmap holder;
    private Canvas mCanvas;
    private Path mPath;
    private Paint mPaint, mBitmapPaint;
    private float mX, mY;
    Context context;
    boolean isDrawing;
    private DoodleCreatorActivity activity;
    /**
     * Touch event counter that wraps from 100 back to 0, so it stays within 0..99; nothing in this
     * class reads it.
     */
    public int gapPlaySound = 0;
    private OnStickerTouchListener onStickerTouchListener;
    RectF bounds = new RectF();
    /**
     * Stickers in draw order: the last one is drawn on top and is hit-tested first.
     */
    private ArrayList<StickerNew> mStickers = new ArrayList<>();
    final String stickerTag = "STICKER_TEST";

    Matrix stickerMatrix;
    /**
     * Index of the most recently added sticker, or -1 after a pick-up.
     */
    int selectedStickerIndex = -1;

    public DoodleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        isDrawing = true;
        stickerMatrix = new Matrix();
        mPaint = new Paint();
        mPath = new Path();
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);
        initPaint();
    }

    /**
     * The in-progress path is written into holder on every frame, so a stroke appears while the
     * finger is still moving.
     */
    private void onDrawing(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        mCanvas.drawPath(mPath, mPaint);
        // holder is stretched to bounds, which is the view's full size.
        canvas.drawBitmap(holder, null, bounds, mBitmapPaint);

        for (int i = 0; i < mStickers.size(); i++) {
            StickerNew sticker = mStickers.get(i);
            // Translates to the sticker's top-left corner, then rotates around its centre. For
            // example, size 120 at point (50, 80) pivots on (110, 140); size / 2 is integer
            // division.
            stickerMatrix.setTranslate(sticker.point.x, sticker.point.y);
            stickerMatrix.postRotate(sticker.rotation, sticker.size / 2 + sticker.point.x, sticker.size / 2 + sticker.point.y);
            canvas.drawBitmap(sticker.bitmap, stickerMatrix, sticker.paint);
        }
    }

    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // A quadratic curve to the midpoint, with the last point as control, smooths the line;
            // e.g. from (10, 10), a move to (18, 10) adds a curve ending at (14, 10).
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    private void touch_start(float x, float y) {
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    private void touch_up() {
        // Ends the stroke at the last accepted point.
        mPath.lineTo(mX, mY);
        // commit the path to our offscreen
        mCanvas.drawPath(mPath, mPaint);
        // kill this so we don't double draw
        mPath.reset();
    }

    protected void initPaint() {
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        // CLEAR makes stroked pixels of holder transparent, revealing the background resource
        // instead of painting a colour.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Starting width; the activity replaces it straight away through setBrushSize.
        mPaint.setStrokeWidth(100f);
    }

    /**
     * A drawable ID of 0 is ignored. The resource is decoded and scaled to size by size, and the
     * unscaled original is recycled only when scaling made a new bitmap, since createScaledBitmap
     * may return the same one.
     */
    public void addNewSticker(int drawable, float currentAngle, int size, Point point) {
        if (drawable != 0) {
            Log.d("dsds", "drawable: " + drawable);
            Log.d("dsds", "rotation: " + currentAngle);
            Log.d("dsds", "size: " + size);
            Log.d("dsds", "point.x: " + point.x);
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), drawable);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);
            if (scaledBitmap != bitmap) {
                bitmap.recycle();
            }

            StickerNew st = new StickerNew(drawable, point, size);
            st.setRotation(currentAngle);
            st.setBitmap(scaledBitmap);

            mStickers.add(st);
            Log.d("dsds", "size: " + mStickers.size());
            selectedStickerIndex = mStickers.size() - 1;
            invalidate();
        }
    }

    public void addOnStickerTouchListener(OnStickerTouchListener onTouchStickerListener) {
        this.onStickerTouchListener = onTouchStickerListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawing(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A new size replaces holder with a fresh grey bitmap, so strokes drawn before it are not
        // kept.
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        holder = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(holder);
        mCanvas.drawColor(getResources().getColor(R.color.dark_grey));
    }

    public void onStickerTouched(int drawable, int size, Point point, float currentAngle) {
        if (onStickerTouchListener != null) {
            onStickerTouchListener.onStickerTouched(drawable, size, point, currentAngle);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        gapPlaySound++;
        if (gapPlaySound == 100) {
            gapPlaySound = 0;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Searches from the top sticker down so that, where stickers overlap, the one
                // drawn last is taken. The hit sticker is reported and removed so it is not also
                // drawn beneath its floating copy.
                if (!isDrawing) {
                    for (int i = mStickers.size() - 1; i >= 0; i--) {
                        if (mStickers.get(i).contains((int) x, (int) y)) {
                            StickerNew st = mStickers.get(i);
                            onStickerTouched(st.drawable, st.size, st.point, st.rotation);
                            mStickers.remove(i);
                            selectedStickerIndex = -1;
                            break;
                        }
                    }
                }
                // Still false after a pick-up, so no stroke starts.
                if (isDrawing) {
                    touch_start(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDrawing) {
                    touch_move(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDrawing) {
                    touch_up();
                }
        }
        invalidate();
        // Returning true claims the whole gesture, so MOVE and UP events keep arriving.
        return true;
    }

    public void setBrushSize(int brushSize) {
        mPaint.setStrokeWidth(brushSize);
    }

    /**
     * reset clears every paint setting, including width and xfermode, so callers set the brush
     * width afterwards. Erase mode paints the grey fill colour at 25 px, and draw mode uses CLEAR
     * at 15 px.
     */
    public void setErase(boolean isErase) {
        mPaint.reset();

        if (isErase) {
            mPaint.setAntiAlias(true);
            mPaint.setDither(true);
            mPaint.setColor(getResources().getColor(R.color.dark_grey));
            mPaint.setStrokeWidth(25f);
        } else {
            mPaint.setAntiAlias(true);
            mPaint.setDither(true);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mPaint.setStrokeWidth(15f);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public interface OnStickerTouchListener {
        void onStickerTouched(int drawable, int size, Point point, float currentAngle);
    }
}
