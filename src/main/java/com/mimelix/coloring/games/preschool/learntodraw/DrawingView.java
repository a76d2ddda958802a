/*
 * Shows an animated guide for one path at a time and then lets a child trace it with finger
 * strokes. setList parses the path string at index, animates its dash phase so the guide appears
 * to draw itself, and reports the moving tip to the listener; when the animation ends it places
 * checkpoints along the path and enables drawing. Touches draw a smoothed stroke into a bitmap and
 * mark, or in erase mode unmark, the checkpoints they pass over; lifting a finger with every
 * checkpoint painted loads the next path or, after the last one, fires onDrawComplete. Pinch and
 * drag gestures zoom the whole view to at least 1x and pan it within the screen. onDraw relies on
 * the bitmaps created in onSizeChanged.
 */
package com.mimelix.coloring.games.preschool.learntodraw;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.graphics.PathParser;

import com.mimelix.coloring.games.preschool.R;

import java.util.ArrayList;

public class DrawingView extends View implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener {

    private Paint circlePaint;
    LearnToDrawActivity activity;
    public int gapPlaySound = 0;
    ArrayList<DrawPoints> drawPoints = new ArrayList<>();
    /**
     * Path-data strings, one per guide step; index selects the one being shown and traced.
     */
    ArrayList pathDataList;
    float pathLength;
    Path currentPath;
    Paint dotPaint = new Paint();
    Paint pathPaint = new Paint();
    Paint strokePaint = new Paint();
    Bitmap hintBitmap;
    Bitmap strokeBitmap;
    Canvas strokeCanvas;
    Bitmap overlayBitmap;
    Canvas overlayCanvas;
    Path drawnPath = new Path();
    boolean newStroke;
    boolean drawingEnabled = false;
    ObjectAnimator phaseAnimator;
    public int index = 0;
    /**
     * Set in onSizeChanged; the guide overlay, the hint and the checkpoints are all shifted right
     * by it, while the stroke bitmap is not.
     */
    int offsetX;
    RectF viewRect = new RectF(), offsetRect = new RectF();


/** ----- METHOD FOR DRAWING ON SURFACE ----- */
private static PathEffect createPathEffect(float pathLength, float phase, float offset) {
    // The dash is one path length on and one path length off, so a phase of p shows only the first
    // (1 - p) of the path: p = 1 hides it, p = 0.5 shows the first half, and p = 0 shows all of
    // it.
    return new DashPathEffect(new float[]{pathLength, pathLength},
            Math.max(phase * pathLength, offset));
}
/** ---------------------------------------- */

    /** ----- PROPERTIES FOR ZOOM ------ */
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;
    float zoomScale = 1f;
    /**
     * True from onScaleBegin to onScaleEnd; during that time onScroll does not subtract the scroll
     * distance.
     */
    boolean scaling;
/** ------------------------------ */



/** ----- PROPERTIES FOR DRAWING FUNCTION ----- */
    private float mX, mY;
    private boolean erase = false;
    private int eraseR = 30;
/** ------------------------------------------- */

    /** ---- PROPERTIES FOR HINT ---- */
    RectF hintRect = new RectF();
    /** ----------------------------- */

    public DrawingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The host must be a LearnToDrawActivity; its soundPlayer is used while erasing.
        activity = (LearnToDrawActivity) context;

        scaleGestureDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, this);

        // The eraser ring is centred here, so it starts fully off-screen until the first touch.
        mX = -eraseR;
        mY = -eraseR;

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.BLACK);

        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setPathEffect(new CornerPathEffect(10));
        pathPaint.setStrokeWidth(15);
        pathPaint.setColor(Color.BLACK);

        // setColor resets alpha to opaque, so the alpha has to be set after it; the same holds for
        // dotPaint below and in onDraw.
        pathPaint.setAlpha(120);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setPathEffect(new CornerPathEffect(10));
        dotPaint.setStrokeWidth(15);
        dotPaint.setColor(Color.BLACK);

        dotPaint.setAlpha(120);

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(new CornerPathEffect(10));
        strokePaint.setStrokeWidth(15);
        strokePaint.setColor(Color.GREEN);
    }

    /** -- ANIMATION LISTENER -- */
    interface OnAnimationUpdate {
        void onStart();
        void onUpdate(float x, float y);
        void onEnd();
        void onDrawComplete();
    }

    private void onComplete() {
        if (animationListener != null) {
            animationListener.onDrawComplete();
        }
    }

    private void onEnd() {
        if (animationListener != null) {
            animationListener.onEnd();
        }
    }

    private void onStart() {
        if (animationListener != null) {
            animationListener.onStart();
        }
    }

    private void onUpdate(float x, float y) {
        if (animationListener != null) {
            animationListener.onUpdate(x, y);
        }
    }

    OnAnimationUpdate animationListener;

    public void setOnAnimationUpdateListener(OnAnimationUpdate listener) {
        animationListener = listener;
    }

    /** ----------------------- */

    /** -- DRAWING FUNCTIONS -- */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        viewRect.set(0, 0, getWidth(), getHeight());
        offsetRect.set(offsetX, 0, getWidth() + offsetX, getHeight());
        // The live stroke is redrawn into the persistent bitmap on every frame, so strokes stay
        // there after drawnPath is reset on ACTION_UP.
        strokeCanvas.drawPath(drawnPath, strokePaint);
        canvas.drawBitmap(strokeBitmap, null, viewRect, strokePaint);

        if (pathDataList != null) {
            // The overlay bitmap is not cleared here, so each dash frame adds to it; it is only
            // cleared when a path is finished in onTouchEvent.
            currentPath = PathParser.createPathFromPathData((String) pathDataList.get(index));
            overlayCanvas.drawPath(currentPath, pathPaint);
            canvas.drawBitmap(overlayBitmap, null, offsetRect, pathPaint);
        }

        if (hintBitmap!=null) {
            // The hint always fills a fixed 1200 by 900 px box, whatever the view size.
            hintRect.set(offsetX, 0, offsetX + 1200, 900);
            canvas.drawBitmap(hintBitmap, null, hintRect, pathPaint);
        }

        if (drawingEnabled) {
            // Checkpoints appear only once the guide animation has ended: red when painted, black
            // when not, with a radius of 15 px.
            for (int i = 0; i < drawPoints.size(); i++) {
                if (drawPoints.get(i).painted) {
                    dotPaint.setColor(Color.RED);
                } else {
                    dotPaint.setColor(Color.BLACK);
                }
                dotPaint.setAlpha(120);
                canvas.drawCircle(drawPoints.get(i).x, drawPoints.get(i).y, 15, dotPaint);
            }
        }


        if (erase) {
            // The counter runs from 1 to 99 and then wraps to 0, so the eraser sound plays at 30,
            // 60, 90 and 0, four times per 100 frames drawn while erasing.
            if (++gapPlaySound == 100) {
                gapPlaySound = 0;
            }

            if (gapPlaySound % 30 == 0) {
                activity.soundPlayer.playSound(R.raw.eraser);
            }

            strokePaint.setShader(null);
            circlePaint.setColor(Color.BLACK);
            // A white disc at 90% of the radius inside the black one leaves a 3 px ring that marks
            // the eraser at the last touch.
            canvas.drawCircle(mX, mY, eraseR, circlePaint);
            circlePaint.setColor(Color.WHITE);
            canvas.drawCircle(mX, mY, (float) (eraseR * 0.90), circlePaint);
        }
    }

    public void setHintBmp(Bitmap hintBitmap) {
        this.hintBitmap = hintBitmap;
        invalidate();
    }

    /**
     * Disables tracing, then restarts the guide animation for the path at index; index must be
     * valid for the list, and onTouchEvent advances it before calling this again.
     */
    public void setList(ArrayList<String> list) {
        drawingEnabled = false;
        pathDataList = list;
        currentPath = PathParser.createPathFromPathData(pathDataList.get(index).toString());
        PathMeasure pathMeasure = new PathMeasure(currentPath, false);
        pathLength = pathMeasure.getLength();
        // ObjectAnimator drives the public setPhase by name, from 1 to 0, so the guide is revealed
        // from its start.
        phaseAnimator = ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f);
        // This gives about 3 ms per pixel of path: a 500.7 px path is cut to 500 before
        // multiplying, giving 1500 ms.
        phaseAnimator.setDuration((long) pathLength * 3);
        phaseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onEnd();
                drawingEnabled = true;
                float[] pt = new float[2];
                // interval is both the count and the spacing: a 1200 px tall view gives 100 points
                // at distances 0, 100, ..., 9900; getPosTan pins distances past the end, so on an
                // 800 px path the remaining points pile up at its end point.
                int interval = getHeight() / 12;
                for (int i = 0; i < interval; i++) {
                    pathMeasure.getPosTan(i * interval, pt, null);
                    // offsetX is added to match the shifted overlay, so the points line up with
                    // the guide on screen.
                    drawPoints.add(new DrawPoints(pt[0] + offsetX, pt[1], false));
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                onStart();
            }
        });
        phaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float[] pt = new float[2];
                // The animated fraction runs from 0 to 1 while the phase runs from 1 to 0, so the
                // reported point follows the tip of the revealed dash.
                pathMeasure.getPosTan(animation.getAnimatedFraction() * pathMeasure.getLength(), pt, null);
                onUpdate(pt[0] + offsetX, pt[1]);
                Log.d("ANIMATOR_TEST", pt[0] + " : " + animation.getCurrentPlayTime());
            }
        });
        phaseAnimator.start();
    }

    public void setPhase(float phase) {
        Log.d("pathview", "setPhase called with:" + String.valueOf(phase));
        pathPaint.setPathEffect(createPathEffect(pathLength, phase, 0.0f));
        invalidate();//will call onDraw
    }

    public void stopAnimator() {
        if (phaseAnimator != null) {
            // Cancelling a running animator also delivers onAnimationEnd, so checkpoints are still
            // placed and drawing is enabled.
            phaseAnimator.cancel();
        }
    }
    /** ------- TOUCH --------- */

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // Zoom compounds across gestures, with a floor of 1 and no ceiling; the view scales about
        // its pivot, which by default is its centre.
        zoomScale = zoomScale * scaleGestureDetector.getScaleFactor();
        if (zoomScale < 1.0f) {
            zoomScale = 1.0f;
        }

        setScaleX(zoomScale);
        setScaleY(zoomScale);

        Log.d("ZOOM_TEST", "onScale: " + zoomScale);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        scaling = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        scaling = false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Panning moves the view itself, not its content.
        float tempX = getX();
        float tempY = getY();

        if (!scaling) {
            tempX -= distanceX;
            tempY -= distanceY;
        }

        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        android.graphics.Point size = new Point();
        display.getSize(size);
        // Each axis is clamped to half the scaled size's excess over the screen: a 1080 px wide
        // view at zoom 2 on a 1080 px screen may move 540 px either way, and at zoom 1 it cannot
        // move at all.
        if (tempX > ((getWidth() * zoomScale - size.x) / 2)) {
            tempX = ((getWidth() * zoomScale - size.x) / 2);
        } else if (tempX < -((getWidth() * zoomScale - size.x) / 2)) {
            tempX = -((getWidth() * zoomScale - size.x) / 2);
        }

        if (tempY > ((getHeight() * zoomScale - size.y) / 2)) {
            tempY = ((getHeight() * zoomScale - size.y) / 2);
        } else if (tempY < -((getHeight() * zoomScale - size.y) / 2)) {
            tempY = -((getHeight() * zoomScale - size.y) / 2);
        }

        setX(tempX);
        setY(tempY);

        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 1300 px wide view gets an offset of 200 px.
        offsetX = Math.round(w / 6.5f);

        // Both bitmaps are recreated at the new size, so earlier strokes and guide frames are
        // lost.
        strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        strokeCanvas = new Canvas(strokeBitmap);

        overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        overlayCanvas = new Canvas(overlayBitmap);
    }

    public void setColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * Erasing paints white strokes 30 px wide; turning it off only narrows the stroke to 10 px and
     * leaves the color white until setColor is called.
     */
    public void setErase(boolean value) {
        erase = value;
        if (erase) {
            strokePaint.setColor(Color.WHITE);
            strokePaint.setStrokeWidth(30);
        } else {
            strokePaint.setStrokeWidth(10);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Both detectors see every event, and the tracing below still runs during a pinch or drag.
        scaleGestureDetector.onTouchEvent(motionEvent);
        gestureDetector.onTouchEvent(motionEvent);

        if (drawingEnabled) {
            // These coordinates are in the view's own unscaled space, so they match the checkpoint
            // positions whatever the zoom and pan.
            float x = motionEvent.getX();
            float y = motionEvent.getY();

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mX = motionEvent.getX();
                    mY = motionEvent.getY();
                    // The path itself starts at the first move, not here.
                    newStroke = true;

                    // Erase mode unmarks checkpoints instead of marking them; only those whose hit
                    // square contains the touch change.
                    boolean toPaint = !erase;

                    for (int i = 0; i < drawPoints.size(); i++) {
                        if ((drawPoints.get(i).painted != toPaint) && drawPoints.get(i).bounds.contains(x, y)) {
                            drawPoints.get(i).painted = toPaint;
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    toPaint = !erase;
                    if (newStroke){
                        newStroke = false;
                        drawnPath.moveTo(x, y);
                        drawnPath.lineTo(x, y);
                    }

                    for (int i = 0; i < drawPoints.size(); i++) {
                        if ((drawPoints.get(i).painted != toPaint) && drawPoints.get(i).bounds.contains(x, y)) {
                            drawPoints.get(i).painted = toPaint;
                        }
                    }

                    float dx = Math.abs(x - mX);
                    float dy = Math.abs(y - mY);

                    if (dx >= 0 || dy >= 0) {
                        // Each move adds a quadratic curve with the previous point as control and
                        // the midpoint to the new point as its end, which smooths the stroke.
                        drawnPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                        mX = x;
                        mY = y;
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    mX = motionEvent.getX();
                    mY = motionEvent.getY();

                    drawnPath.lineTo(x,y);
                    // Earlier frames have already drawn the stroke into strokeBitmap, so clearing
                    // the live path only makes the next stroke start fresh.
                    drawnPath.reset();

                    if (!erase) {
                        boolean finished = true;
                        // An empty checkpoint list counts as finished.
                        for (int i = 0; i < drawPoints.size(); i++) {
                            if (!drawPoints.get(i).painted) {
                                finished = false;
                            }
                        }

                        if (finished) {
                            if (index < pathDataList.size() - 1) {
                                index++;
                                // setList disables tracing and starts the next guide animation;
                                // new checkpoints arrive only when that animation ends.
                                setList(pathDataList);
                            } else {
                                drawingEnabled = false;
                                onComplete();
                            }

                            // This runs before that animation ends, so only the finished path's
                            // checkpoints are removed.
                            drawPoints.clear();
                            if (overlayCanvas!=null){
                                // Clears the finished guide; the child's strokes in strokeBitmap
                                // stay.
                                overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            }
                        }
                    }
                    break;
            }
            invalidate();
        }
        // Events are always consumed, so zoom and pan keep working while tracing is disabled.
        return true;
    }
}
