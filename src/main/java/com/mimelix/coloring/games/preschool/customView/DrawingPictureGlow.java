package com.mimelix.coloring.games.preschool.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.coloring.DrawActivityGlow;

import java.util.ArrayList;
import java.util.Random;

/**
 * Canvas of the glow coloring book: a black page, the child's glowing strokes, and the picture's
 * outline (already turned into glowing lines by DrawActivityGlow) on top, so strokes and the
 * eraser never hide it. A stroke is a blurred colour with a white core; the core is whole, dotted
 * or dashed after MyConstant.TYPE_GLOW_PEN. Width comes from MyConstant.BRUSH_SIZE, dot and dash
 * size from TYPE_GLOW_RADIUS. Tool 2 (SELECTED_TOOL) is the eraser: a black stroke at
 * ERASER_WIDTH. With the rainbow colour on, each stroke takes one random colour. In a
 * DrawActivityGlow a stroke also closes its colour picker.
 */
public class DrawingPictureGlow extends View {

    /**
     * A finished stroke keeps its own paints, so later size, pen or colour changes leave it as
     * drawn. core is null for the eraser.
     */
    private static class Stroke {
        final Path path;
        final Paint glow, core;

        Stroke(Path path, Paint glow, Paint core) {
            this.path = path;
            this.glow = glow;
            this.core = core;
        }
    }

    public Bitmap kidBitmap;
    private final RectF imgRect = new RectF();
    private final ArrayList<Stroke> drawHistory = new ArrayList<>();
    private Stroke current;
    private float mX, mY;
    private final Paint canvasPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Random random = new Random();
    private final int[] rainbowColors;
    DrawActivityGlow activity;

    public DrawingPictureGlow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = context instanceof DrawActivityGlow ? (DrawActivityGlow) context : null;
        rainbowColors = new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA,
                Color.CYAN, getResources().getColor(R.color.pink), getResources().getColor(R.color.orange)};
    }

    /**
     * Sets the glowing outline laid over the page; null leaves a blank page.
     */
    public void setKidsImage(Bitmap outline) {
        kidBitmap = outline;
        fitPicture();
        invalidate();
    }

    /**
     * Removes the newest stroke.
     */
    public void undo() {
        if (!drawHistory.isEmpty()) {
            drawHistory.remove(drawHistory.size() - 1);
            invalidate();
        }
    }

    /**
     * The outline keeps its aspect ratio, centred in the view.
     */
    private void fitPicture() {
        if (kidBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / kidBitmap.getWidth(), (float) getHeight() / kidBitmap.getHeight());
        float w = kidBitmap.getWidth() * scale, h = kidBitmap.getHeight() * scale;
        imgRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    /**
     * Builds the paints of a new stroke from the current tool, pen, size and colour.
     */
    private Stroke newStroke(float x, float y) {
        Path path = new Path();
        path.moveTo(x, y);
        Paint glow = new Paint(Paint.ANTI_ALIAS_FLAG);
        glow.setStyle(Paint.Style.STROKE);
        glow.setStrokeJoin(Paint.Join.ROUND);
        glow.setStrokeCap(Paint.Cap.ROUND);
        if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
            glow.setColor(Color.BLACK);
            glow.setStrokeWidth(MyConstant.ERASER_WIDTH);
            return new Stroke(path, glow, null);
        }
        int color = MyConstant.IS_RAINBOW_COLOR_SELECTED
                ? rainbowColors[random.nextInt(rainbowColors.length)] : MyConstant.DRAW_COLOR;
        glow.setColor(color);
        glow.setStrokeWidth(MyConstant.BRUSH_SIZE);
        glow.setPathEffect(new CornerPathEffect(100));
        glow.setMaskFilter(new BlurMaskFilter(17, BlurMaskFilter.Blur.NORMAL));

        Paint core = new Paint(glow);
        core.setColor(Color.WHITE);
        core.setStrokeWidth(MyConstant.BRUSH_SIZE / 3.0f);
        core.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
        int radius = MyConstant.TYPE_GLOW_RADIUS;
        if (MyConstant.TYPE_GLOW_PEN == MyConstant.TYPE_GLOW_PEN_DOTTED) {
            Path dot = new Path();
            dot.addCircle(0, 0, radius, Path.Direction.CCW);
            core.setPathEffect(new PathDashPathEffect(dot, radius * 3, 0, PathDashPathEffect.Style.ROTATE));
        } else if (MyConstant.TYPE_GLOW_PEN == MyConstant.TYPE_GLOW_PEN_DASHED) {
            core.setPathEffect(new DashPathEffect(new float[]{radius * 3, radius * 3}, 0));
        }
        return new Stroke(path, glow, core);
    }

    private void drawStroke(Canvas canvas, Stroke stroke) {
        canvas.drawPath(stroke.path, stroke.glow);
        if (stroke.core != null) {
            canvas.drawPath(stroke.path, stroke.core);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        for (Stroke stroke : drawHistory) {
            drawStroke(canvas, stroke);
        }
        if (current != null) {
            drawStroke(canvas, current);
        }
        if (kidBitmap != null) {
            canvas.drawBitmap(kidBitmap, null, imgRect, canvasPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitPicture();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = newStroke(x, y);
                mX = x;
                mY = y;
                if (activity != null) {
                    activity.closePickerIfOpen(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                current.path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (current == null) {
                    return false;
                }
                current.path.lineTo(x, y);
                drawHistory.add(current);
                current = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
