/*
 * Draws the page bitmap stretched over the view and handles taps on its right half. Each tap's x
 * is mirrored onto the left half, and the pixel there must equal the selected color; on a match,
 * ColorFiller floods borderPixels and the result is written back into the bitmap. The listener is
 * told about fresh fills, refills and wrong colors. setBorderBitmap fills borderPixels and
 * expPixels with the same snapshot of the page drawn over white.
 */
package com.mimelix.coloring.games.preschool.halfColoring;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class HalfColoringPage extends View {


    private Bitmap borderImage;
    private int[] borderPixels;
    private int[] expPixels;
    private Paint paint;
    int viewWidth = 0, viewHeight = 0;
    Rect bounds = new Rect();
    Path path;
    ColorFiller colorFiller = null;
    Context context;
    /**
     * Compared by exact ARGB equality with the mirrored pixel.
     */
    int selectedColor = 0;

    private OnActionChangeListener onActionChangeListener;

    public HalfColoringPage(Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        // paint is still null at this point, which Canvas.drawBitmap accepts when setBorderBitmap
        // composites the page.
        setBorderBitmap(bitmap);
        paint = new Paint();

        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        path = new Path();
        bounds = new Rect();
    }


    /**
     * These constructors set no bitmap or paint; onDraw skips drawing while borderImage is null.
     */
    public HalfColoringPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HalfColoringPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    public void addOnActionChangeListener(OnActionChangeListener listener) {
        this.onActionChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = getWidth();
        viewHeight = getHeight();
        bounds.set(0, 0, viewWidth, viewHeight);

        if (borderImage != null && viewWidth != 0) {
            canvas.drawBitmap(borderImage, null, bounds, paint);
        }
    }

    public void onFillingColor(boolean justFilled) {
        if (onActionChangeListener != null) {
            onActionChangeListener.onFillingColor(justFilled);
        }
    }

    public void onFillingWrongColor() {
        if (onActionChangeListener != null) {
            onActionChangeListener.onFillingWrongColor();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        onSizeChanged();
    }

    public void onSizeChanged() {
        if (onActionChangeListener != null) {
            onActionChangeListener.onSizeChanged();
        }
    }

    public void clearMemory() {
        if (borderImage != null) {
            borderImage.recycle();
            borderImage = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Acts only on ACTION_UP, but true is returned for every event so the whole gesture keeps
        // coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            try {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Only the right half is colored; each touch is checked against the mirrored pixel of the left half
                if (x >= (viewWidth / 2)) {

                    int mirroredX = x - viewWidth / 2;

                    // With a viewWidth of 800 and a tap at (500, 10), mirroredX is 100, so i =
                    // 10*800 + 300 = 8300, the pixel at (300, 10), the mirror of x 500 about the
                    // center line at 400.
                    int i = y * viewWidth + (viewWidth / 2 - mirroredX);

                    if (i >= 0 && i < borderPixels.length) //Check to make sure array index is not out of bounds
                    {
                        Log.d("dsds", "selectedColor: " + selectedColor + " colorToFill: " + borderPixels[i]);
                        if (borderPixels[i] == selectedColor) {

                            int fillColor = expPixels[i];

                            int rr = Color.red(fillColor);
                            int gg = Color.green(fillColor);
                            int bb = Color.blue(fillColor);

                            // Neutral gray targets with equal channels below 255 are filled as
                            // white, except pure black, which returns false with no fill and no
                            // sound callback.
                            boolean isGray = rr < 255 && rr == gg && rr == bb;
                            if (isGray) {
                                if (rr <= 0) return false;
                                fillColor = Color.WHITE;
                            }

                            // The fill counts as fresh only if the tapped right-half pixel is
                            // still transparent or white in the bitmap.
                            if (borderImage.getPixel(x, y) == Color.TRANSPARENT || borderImage.getPixel(x, y) == Color.WHITE)  //If pixel has not been painted get fresh color
                            {
                                onFillingColor(true);
                            } else {
                                onFillingColor(false);
                            }

                            // The filler is built once with the first fill color and shares the
                            // pixel arrays; later taps only update its fill color.
                            if (colorFiller == null) {
                                colorFiller = new ColorFiller(fillColor, selectedColor, borderPixels, expPixels, viewWidth, viewHeight);
                                colorFiller.setTolerance(60);
                            } else {
                                colorFiller.setFillColor(selectedColor);
                            }

                            colorFiller.floodFill(x, y);

                            // Assumes the bitmap is mutable and exactly viewWidth by viewHeight,
                            // matching the array length.
                            borderImage.setPixels(borderPixels, 0, viewWidth, 0, 0, viewWidth, viewHeight);

                        } else {
                            onFillingWrongColor();
                        }
                    }
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        // Redraws after every touch event, filled or not.
        invalidate();

        return true;
    }

    /**
     * The arrays are allocated only on the first call, so any later bitmap must have the same
     * pixel count. Drawing over white makes transparent pixels read as white in both arrays.
     */
    public void setBorderBitmap(Bitmap bitmap) {
        if (borderPixels == null) {
            borderPixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            expPixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        }
        Bitmap tempBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.borderImage = bitmap;
        Canvas tempCanvas = new Canvas(tempBitmap);
        tempCanvas.drawColor(Color.WHITE);
        tempCanvas.drawBitmap(borderImage, 0, 0, paint);
        tempBitmap.getPixels(borderPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        tempBitmap.getPixels(expPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        tempBitmap.recycle();
        invalidate();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    public interface OnActionChangeListener {
        void onSizeChanged();

        void onFillingColor(boolean justFilled);

        void onFillingWrongColor();
    }

}
