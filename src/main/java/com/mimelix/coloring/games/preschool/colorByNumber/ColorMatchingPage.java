/*
 * A custom View for a color-by-number page that keeps two pixel maps of the picture. coloredPixels
 * is the answer map, which fillColor paints region by region with each region's color.
 * borderPixels is the map a tap fills; it is then copied into the displayed borderImage. On a tap,
 * the color in coloredPixels at that point decides the outcome: a match with selectedColor fills
 * the region on screen and reports correct color or wrong position, white reports wrong position,
 * and anything else reports wrong color, each through OnActionChangeListener. Both maps index
 * pixels as y * viewWidth + x, so the bitmap is expected to be exactly as wide as the view.
 */
package com.mimelix.coloring.games.preschool.colorByNumber;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.coloring.games.preschool.R;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Iterator;

public class ColorMatchingPage extends View {
    int viewWidth = 0;
    int viewHeight = 0;
    private OnActionChangeListener onActionChangeListener;
    /**
     * Fills borderPixels on taps; it is created on first use with the view size at that moment.
     */
    ColorFiller filler = null;
    /**
     * Fills coloredPixels for fillColor; it is kept apart from filler because the two work on
     * different arrays.
     */
    private ColorFiller colorFiller = null;
    Path path;
    ColorByNumberActivity activity;
    int selectedColor = 0;
    private Bitmap borderImage;

    private Paint paint;
    private int[] borderPixels;
    /**
     * ColorNumber labels drawn on every onDraw; nothing here removes them.
     */
    ArrayList numbers = new ArrayList();
    private Paint paintText;

    int touchX = 0;
    int touchY = 0;

    boolean animating = false;
    /**
     * Counts redraw frames after a tap; onDraw keeps invalidating while it is below 5 and
     * animating is set.
     */
    int animationStep = 5;

    int animationDelay = 50;

    /**
     * Copies the bitmap onto a white background so transparent pixels read as white, then loads
     * that copy into both pixel maps; any failure finishes the activity.
     */
    public ColorMatchingPage(Context context, Bitmap bitmap) {
        super(context);
        activity = (ColorByNumberActivity) context;

        try {
            coloredPixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            borderPixels = new int[bitmap.getWidth() * bitmap.getHeight()];

            Bitmap myBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            borderImage = bitmap;
            Canvas myCanvas = new Canvas(myBitmap);
            myCanvas.drawColor(Color.WHITE);
            myCanvas.drawBitmap(borderImage, 0, 0, paint);

            myBitmap.getPixels(coloredPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            myBitmap.getPixels(borderPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

            // Only the pixel arrays are needed from the copy, so it is recycled at once;
            // borderImage keeps the original bitmap.
            myBitmap.recycle();


            paint = new Paint();
            paint.setColor(Color.GREEN);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);

            paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintText.setColor(Color.BLACK);
            paintText.setStyle(Paint.Style.FILL);
            paintText.setTextAlign(Paint.Align.CENTER);
            paintText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/english.ttf"));

            path = new Path();
        } catch (Exception e) {
            activity.finish();
        }

    }


    public void addOnActionChangeListener(OnActionChangeListener onActionChangeListener) {
        this.onActionChangeListener = onActionChangeListener;
    }


    /**
     * Recycles the border bitmap and drops both pixel maps; afterwards isItAlreadyFilled reports
     * false and taps land in onTouchEvent's null catch.
     */
    public void clearMemory() {
        if (borderImage != null) {
            borderImage.recycle();
            borderImage = null;
        }

        if (coloredPixels != null) {
            coloredPixels = null;
        }

        if (borderPixels != null) {
            borderPixels = null;
        }

    }

    /**
     * Drops both fillers so the next fillColor or tap builds new ones with the current view size
     * and arrays.
     */
    public void derefFloodFiller() {
        {
            filler = null;
            colorFiller = null;
        }
    }

    /**
     * Queues a label at (x, y) and requests a redraw so it appears.
     */
    public void drawText(String number, float x, float y) {
        if (numbers != null) {
            numbers.add(new ColorNumber(x, y, number));
        }
        Log.d("DDLJ", "drawText: " + number);
        invalidate();
    }

    /**
     * Flood-fills coloredPixels from (X, Y) with color, taking in pixels within 60 per channel of
     * the start pixel's own color. The first call fixes the filler's width and height to the
     * current view size.
     */
    public void fillColor(int color, int X, int Y) {
        if (colorFiller == null) {
            {
                colorFiller = new ColorFiller(Color.WHITE, color, coloredPixels, viewWidth, viewHeight);
                colorFiller.setTolerance(60);
                colorFiller.floodFill(X, Y);
            }

        } else {
            colorFiller.setFillColor(color);
            colorFiller.floodFill(X, Y);
        }
        invalidate();
    }


    private int[] coloredPixels;

    /**
     * A pixel counts as filled when it is anything other than opaque white; with no map it counts
     * as unfilled.
     */
    public boolean isItAlreadyFilled(int spot) {
        try {
            if (coloredPixels[spot] == Color.WHITE) {
                return false;
            } else {
                return true;
            }
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Same test against borderPixels, the map the player fills by tapping.
     */
    public boolean isItAlreadyFilledTwo(int spot) {
        if (borderPixels[spot] == Color.WHITE) {
            return false;
        } else {
            return true;
        }
    }


    public void onCorrectColor() {
        if (onActionChangeListener != null)
            onActionChangeListener.onCorrectColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Size is read again each frame; text height is a 24th of the view height, 50 px on a 1200
        // px view.
        viewWidth = getWidth();
        viewHeight = getHeight();
        paintText.setTextSize(viewHeight/24.0F);


        // The white fill shows through the transparent parts of borderImage.
        canvas.drawColor(Color.WHITE);
        if (borderImage != null && viewWidth != 0) {
            canvas.drawBitmap(borderImage, 0, 0, paint);

        }

        for (Iterator it = numbers.iterator(); it.hasNext();) {
            ColorNumber number = (ColorNumber) it.next();
            // Shifts the baseline so the glyphs are centred on getY(); ascent is negative, so
            // ascent -40 and descent 10 put the baseline 15 px below y.
            int yPos = (int) (number.getY() - (paintText.descent() + paintText.ascent()) / 2);
            canvas.drawText(number.getPointNumber(), number.getX(), yPos, paintText);
        }

        // Requests up to five further frames after a tap has reset animationStep to 0, and
        // animationDelay grows by 50 each frame.
        if (animationStep < 5 && animating) {
            animationDelay += 50;
            animationStep ++;
            invalidate();
        }

    }


    public void onFillingColor() {
        if (onActionChangeListener != null)
            onActionChangeListener.onFillingColor();
    }

    /**
     * Keeps the size for pixel indexing and for new fillers, then tells the listener.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        paintText.setStrokeWidth(2);
        onSizeChanged();
    }




    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {

        // Only the finger lift is handled; other actions just redraw and are consumed.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            touchX = (int) ev.getX();
            touchY = (int) ev.getY();

            // Moves activity.iv to the tap so the particle burst below starts there.
            activity.iv.setX(touchX);
            activity.iv.setY(touchY);

            // Flat index into the pixel maps: a tap at (10, 2) on a 100-wide view reads index 210.
            // An index outside the map skips everything but the redraw.
            int setPixel = touchY * viewWidth + touchX;
            if (setPixel >= 0 && setPixel < coloredPixels.length) {
                int colorSelected = coloredPixels[setPixel];
                // The answer map holds the selected color here, so the color is right for this
                // spot.
                if (colorSelected == selectedColor) {
                    if (filler == null) {
                        // Created on the first correct tap; tolerance 60 lets the fill take in
                        // pixels within 60 per channel of the tapped pixel's color.
                        filler = new ColorFiller(Color.WHITE, selectedColor, borderPixels, viewWidth, viewHeight);
                        filler.setTolerance(60);

                        // A white spot in borderPixels is still unfilled and counts as correct;
                        // any other color means the region was filled before and counts as wrong
                        // position. The fill below runs in both cases.
                        if (!isItAlreadyFilledTwo(setPixel)) {
                            onCorrectColor();
                            onFillingColor();
                            animationStep = 0;
                            animationDelay = 50;
                            animating =true;
                        } else {
                            onWrongPosition();
                            animationStep = 0;
                            animationDelay = 50;
                            animating =true;
                        }

                        filler.floodFill(touchX, touchY);
                        // Copies the filled map back into the shown bitmap; setPixels needs
                        // borderImage to be mutable.
                        borderImage.setPixels(borderPixels, 0, viewWidth, 0, 0, viewWidth, viewHeight);

                    } else {
                        // Same outcome check as the first tap; only the fill color changes on the
                        // existing filler.
                        if (!isItAlreadyFilledTwo(setPixel)) {
                            onCorrectColor();
                            onFillingColor();
                            animationStep = 0;
                            animationDelay = 50;
                            animating =true;
                        } else {
                            onWrongPosition();
                            animationStep = 0;
                            animationDelay = 50;
                            animating =true;
                        }

                        filler.setFillColor(selectedColor);
                        filler.floodFill(touchX, touchY);
                        borderImage.setPixels(borderPixels, 0, viewWidth, 0, 0, viewWidth, viewHeight);

                    }

                } else if (colorSelected == Color.WHITE) {
                    // White in the answer map marks a spot with no region color, reported as wrong
                    // position.
                    onWrongPosition();
                    animationStep = 0;
                    animationDelay = 50;
                    animating = true;
                } else {
                    // Any other color belongs to a region that needs a different color than the
                    // selected one.
                    onWrongColor();
                }


                startOneShotParticle(activity.iv);
            }
        }


         } catch (NullPointerException e) {
        // Reached when a pixel map, the bitmap or activity.iv is null, for example after
        // clearMemory; the event is still consumed below.
        e.printStackTrace();

        }

        invalidate();

        return true;
    }

    public void onWrongColor() {
        if (onActionChangeListener != null)
            onActionChangeListener.onWrongColor();
    }

    public void onWrongPosition() {
        if (onActionChangeListener != null)
            onActionChangeListener.onWrongPosition();
    }

    /**
     * Recycles the old border bitmap, keeps the new one for drawing, and reads a white-backed copy
     * of it into borderPixels. An existing array is reused, so the new bitmap must have the same
     * pixel count.
     */
    public void setBorderBitmap(Bitmap bitmap) {


        if (borderPixels == null)
            borderPixels = new int[bitmap.getWidth() * bitmap.getHeight()];

        if (borderImage != null) {
            borderImage.recycle();
            borderImage = null;
        }

        Bitmap myBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        borderImage = bitmap;
        Canvas myCanvas = new Canvas(myBitmap);
        myCanvas.drawColor(Color.WHITE);
        myCanvas.drawBitmap(borderImage, 0, 0, paint);

        myBitmap.getPixels(borderPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        myBitmap.recycle();
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Fires five one-shot bursts from the given view, each with its own drawable, particle
     * lifetime and speed range; the last argument of oneShot is how many particles that burst
     * emits.
     */
    public void startOneShotParticle(View parent) {
        new ParticleSystem(activity, 5, R.drawable.spark_bluedot, 200)
                .setSpeedRange(0.45f, 0.75f)
                .oneShot(parent, 4);


        new ParticleSystem(activity, 5, R.drawable.effect_star1, 300)
                .setSpeedRange(0.35f, 0.7f)
                .oneShot(parent, 3);

        new ParticleSystem(activity, 5, R.drawable.effect_star2, 400)
                .setSpeedRange(0.3f, 0.68f)
                .oneShot(parent, 2);

        new ParticleSystem(activity, 5, R.drawable.effect_star3, 250)
                .setSpeedRange(0.42f, 0.6f)
                .oneShot(parent, 4);

        new ParticleSystem(activity, 5, R.drawable.spark_yellowdot, 350)
                .setSpeedRange(0.37f, 0.65f)
                .oneShot(parent, 3);
    }

    /**
     * Callbacks the page raises on tap outcomes and size changes; each is skipped when no listener
     * is set.
     */
    public interface OnActionChangeListener {
        void onCorrectColor();

        void onFillingColor();

        void onSizeChanged();

        void onWrongColor();

        void onWrongPosition();
    }

    public void onSizeChanged() {
        if (onActionChangeListener != null)
            onActionChangeListener.onSizeChanged();
    }

    /**
     * This and the next constructor leave the activity, paints, path and pixel maps unset; only
     * the Context and Bitmap constructor prepares them.
     */
    public ColorMatchingPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ColorMatchingPage(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

    }

}
