/*
 * Draws a touchable colour field from two stacked gradients: a hue rainbow across it and a shade
 * down it that goes white, clear, then black. A touch is turned into HSV from its place in the
 * view, then stored, marked with a ring and passed to each subscribed ColorObserver.
 * setInitialColor works the other way and places the ring from a colour. The gradients and the
 * ring both depend on the view size, so onSizeChanged rebuilds them.
 */
package com.mimelix.coloring.games.preschool.color_picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour field: across it the hue goes round the rainbow; down it the colour goes from white
 * (top) through the full colour (middle) to black (bottom). A touch picks the colour under the
 * finger and tells the subscribers.
 */
public class ColorPickerView extends View {
    /**
     * Seven stops at even sixths, 60 degrees of hue apart, with red at both ends so both edges
     * agree with hue 0 and 360.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.RED};

    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint huePaint = new Paint(), shadePaint = new Paint();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int color = Color.RED;
    private float markX, markY;

    public ColorPickerView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3 * density);
    }

    public void setInitialColor(int color) {
        this.color = color;
        placeMark();
        invalidate();
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(Math.round(280 * density), widthSpec),
                resolveSize(Math.round(180 * density), heightSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shaders are in pixels, so each new size rebuilds them; in onDraw the shade lies over
        // the hue.
        huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        shadePaint.setShader(new LinearGradient(0, 0, 0, h, new int[]{Color.WHITE, Color.TRANSPARENT,
                Color.BLACK}, null, Shader.TileMode.CLAMP));
        // Before the first layout the size is 0 and the ring sits at the corner, so it is placed
        // again here.
        placeMark();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
        // A black ring with a white ring inset by one stroke width inside it, so the mark shows on
        // light and dark parts.
        float r = 8 * density;
        markPaint.setColor(Color.BLACK);
        canvas.drawCircle(markX, markY, r, markPaint);
        markPaint.setColor(Color.WHITE);
        canvas.drawCircle(markX, markY, r - markPaint.getStrokeWidth(), markPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no size there is nothing to divide by, so the touch is not taken.
        if (getWidth() == 0 || getHeight() == 0) return false;
        float fx = clamp(event.getX() / getWidth()), fy = clamp(event.getY() / getHeight());
        // Top half: white to full colour (saturation); bottom half: full colour to black (value).
        float[] hsv = {fx * 360f, fy <= 0.5f ? fy * 2 : 1, fy <= 0.5f ? 1 : 2 - fy * 2};
        // Example: a touch at half the width and three quarters of the height gives hue 180,
        // saturation 1, value 0.5, a dark cyan.
        color = Color.HSVToColor(hsv);
        markX = fx * getWidth();
        markY = fy * getHeight();
        invalidate();
        for (ColorObserver observer : observers) {
            observer.onColor(color, true, true);
        }
        return true;
    }

    private void placeMark() {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        markX = hsv[0] / 360f * getWidth();
        // This reverses the touch mapping. A colour at full value goes in the top half at
        // saturation/2, and any other goes in the bottom half at 1 - value/2, so pure red lands at
        // half height.
        markY = (hsv[2] >= 1f ? hsv[1] / 2 : 1 - hsv[2] / 2) * getHeight();
    }

    private static float clamp(float f) {
        return Math.max(0f, Math.min(1f, f));
    }
}
