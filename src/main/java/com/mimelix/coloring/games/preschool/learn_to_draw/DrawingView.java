/*
 * A tracing canvas. setList parses one path string from a list, animates it being drawn as a
 * dashed guide, and then places checkpoints along it. The user's finger strokes are painted into
 * an offscreen bitmap. Once every checkpoint is touched, the next path starts, or after the last
 * path the listener receives onDrawComplete. Pinch zoom scales the whole view and drags move it
 * within the screen. onSizeChanged must run before onDraw, because it allocates both bitmaps and
 * sets the hintOffset shift shared by the guide, hint image and checkpoints.
 */
package com.mimelix.coloring.games.preschool.learn_to_draw;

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

public class DrawingView extends View implements
        ScaleGestureDetector.OnScaleGestureListener,
        GestureDetector.OnGestureListener {
    OnAnimationUpdate animationUpdateListener;

    /**
     * onUpdate receives the moving tip of the guide in view coordinates. onStart and onEnd bracket
     * each path's animation, and onDrawComplete fires once all checkpoints of the last path are
     * touched.
     */
    interface OnAnimationUpdate {
        void onUpdate(float x, float y);

        void onDrawComplete();

        void onStart();

        void onEnd();
    }

    /**
     * Checkpoints placed along the current guide after its animation ends; the list is cleared
     * once all of them are selected.
     */
    ArrayList<DrawPoints> drawPoints = new ArrayList<>();
    /**
     * True only from the end of a path's animation until its checkpoints are all selected; touch
     * strokes are ignored while it is false.
     */
    boolean pointsEnabled = false;
    /**
     * Last touch position, used as the control point for stroke smoothing and as the eraser circle
     * centre. It starts at -eraseR, so the circle sits just outside the view before any touch.
     */
    private float mX, mY;
    float pathLength;
    LearnToDrawActivity activity;
    Paint guidePaint;
    Paint pointPaint = new Paint();
    Paint drawPaint = new Paint();
    Bitmap hintBitmap;
    Bitmap hintImage;
    Path currentPath = new Path();
    Path strokePath = new Path();
    Canvas bitmapCanvas, hintCanvas;
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;
    Bitmap drawBitmap;
    ArrayList<String> pathList;
    /**
     * Position in pathList of the path being traced; this class only ever increments it, and
     * setList does not reset it.
     */
    public int index = 0;
    RectF viewRect = new RectF();
    RectF hintRect = new RectF();

    ObjectAnimator phaseAnimator;

    public int gapPlaySound = 0;

    //Eraser
    private boolean erase = false;
    private int eraseR = 30;
    private Paint circlePaint;

    /**
     * Horizontal shift in pixels applied to the guide, hint image, checkpoints and reported tip,
     * set from the view width in onSizeChanged.
     */
    int hintOffset;

    /**
     * Set on ACTION_DOWN so the first ACTION_MOVE starts a new subpath at the finger.
     */
    boolean firstMove;

    public DrawingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (LearnToDrawActivity) context;

        scaleGestureDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, this);
        mX = -eraseR;
        mY = -eraseR;
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.BLACK);

        guidePaint = new Paint();
        guidePaint.setAntiAlias(true);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeJoin(Paint.Join.ROUND);
        guidePaint.setStrokeCap(Paint.Cap.ROUND);
        guidePaint.setPathEffect(new CornerPathEffect(10));
        guidePaint.setStrokeWidth(15);
        guidePaint.setColor(Color.BLACK);
        guidePaint.setAlpha(120);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setPathEffect(new CornerPathEffect(10));
        pointPaint.setStrokeWidth(15);
        pointPaint.setColor(Color.BLACK);
        pointPaint.setAlpha(120);

        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setPathEffect(new CornerPathEffect(10));
        drawPaint.setStrokeWidth(15);
        drawPaint.setColor(Color.GREEN);
    }

    /**
     * Dash and gap both equal the full path length, so the phase decides how much of the path
     * shows. Phase 1 shifts the pattern by a whole length into the gap and hides the path, while
     * phase 0 shows all of it. For example, length 600 and phase 0.25 give an offset of 150, so
     * three quarters is drawn. The offset argument acts as a lower bound.
     */
    private static PathEffect createPathEffect(float pathLength, float phase, float offset) {
        return new DashPathEffect(new float[]{pathLength, pathLength},
                Math.max(phase * pathLength, offset));
    }

    private void onComplete() {
        if (animationUpdateListener != null)
            animationUpdateListener.onDrawComplete();
    }

    private void onEnd() {
        if (animationUpdateListener != null)
            animationUpdateListener.onEnd();
    }

    private void onStart() {
        if (animationUpdateListener != null)
            animationUpdateListener.onStart();
    }

    private void onUpdate(float x, float y) {
        if (animationUpdateListener != null)
            animationUpdateListener.onUpdate(x, y);
    }


    /**
     * Each frame first bakes the pending stroke into drawBitmap. Over white it then layers the
     * strokes, the guide bitmap, the hint image, the checkpoints and the eraser ring.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        viewRect.set(0, 0, getWidth(), getHeight());
        hintRect.set(hintOffset, 0, getWidth() + hintOffset, getHeight());

        // The stroke is drawn into the persistent bitmap on every frame, so finished strokes
        // survive strokePath.reset on ACTION_UP.
        bitmapCanvas.drawPath(strokePath, drawPaint);
        canvas.drawBitmap(drawBitmap, null, viewRect, drawPaint);

        if (pathList != null) {
            // The guide path is reparsed on every frame and drawn into hintBitmap, which keeps its
            // content until it is cleared after the checkpoints are done.
            currentPath = PathParser.createPathFromPathData(pathList.get(index));
            hintCanvas.drawPath(currentPath, guidePaint);
            canvas.drawBitmap(hintBitmap, null, hintRect, guidePaint);
        }

        if (hintImage != null) {
            // The hint image is stretched into a fixed 1200 by 900 pixel box shifted by
            // hintOffset, whatever the view's size.
            hintBounds.set(hintOffset, 0, (300 * 4) + hintOffset, 900);
            canvas.drawBitmap(hintImage, null, hintBounds, guidePaint);
        }

        if (pointsEnabled) {
            for (int i = 0; i < drawPoints.size(); i++) {
                if (drawPoints.get(i).selected)
                    pointPaint.setColor(Color.RED);
                else
                    pointPaint.setColor(Color.BLACK);
                pointPaint.setAlpha(120);
                // Checkpoints are drawn at their origin with radius 15, red when selected and
                // black otherwise, both at the same alpha.
                canvas.drawCircle(drawPoints.get(i).originX, drawPoints.get(i).originY, 15, pointPaint);
            }
        }

        // While erasing, the counter advances once per frame and wraps at 100. The sound plays at
        // 30, 60, 90 and on wrapping to 0, which is four times every hundred frames.
        if (erase) {
            gapPlaySound++;
            if (gapPlaySound == 100)
                gapPlaySound = 0;
            if (gapPlaySound % 30 == 0)
                activity.mediaPlayer.playSound(R.raw.eraser);
            drawPaint.setShader(null);
            circlePaint.setColor(Color.BLACK);
            // The eraser outline is a black disc covered by a white one at 90% of the radius,
            // which leaves a 3 px ring when eraseR is 30.
            canvas.drawCircle(mX, mY, eraseR, circlePaint);
            circlePaint.setColor(Color.WHITE);
            canvas.drawCircle(mX, mY, (float) (eraseR * 0.9), circlePaint);
        }
    }

    float zoomScale = 1f;

    RectF hintBounds = new RectF();

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Scale factors multiply across events. Clamping at 1 lets the view zoom in but never
        // shrink below its laid-out size.
        zoomScale *= detector.getScaleFactor();
        zoomScale = zoomScale < 1 ? 1 : zoomScale;
        setScaleX(zoomScale);
        setScaleY(zoomScale);
        Log.d("ZOOM_TEST", "onScale: " + zoomScale);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // onScroll reads this flag to stop panning while a pinch is in progress.
        scaling = true;
        return true;
    }

    boolean scaling;

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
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
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        // Pans by moving the view itself: the scroll distances are subtracted from its current
        // position, except during a pinch.
        float newX = getX();
        float newY = getY();
        if (!scaling) {
            newX -= v;
            newY -= v1;
        }

        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Clamps the position so the scaled view cannot be dragged past the screen edge. The limit
        // is half of how far the scaled view exceeds the display, e.g. width 1000, zoom 2 and
        // display 1080 give ±460.
        if (newX > (getWidth() * zoomScale - size.x) / 2f)
            newX = (getWidth() * zoomScale - size.x) / 2f;
        else if (newX < -((getWidth() * zoomScale - size.x) / 2f)) {
            newX = -((getWidth() * zoomScale - size.x) / 2f);
        }

        if (newY > (getHeight() * zoomScale - size.y) / 2f)
            newY = (getHeight() * zoomScale - size.y) / 2f;
        else if (newY < -((getHeight() * zoomScale - size.y) / 2f)) {
            newY = -((getHeight() * zoomScale - size.y) / 2f);
        }
        setX(newX);
        setY(newY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a width of 1300 gives a hintOffset of 200. Both bitmaps are reallocated at
        // the new size, which discards earlier strokes and the guide.
        hintOffset = Math.round(w / 6.5f);
        drawBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(drawBitmap);

        hintBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        hintCanvas = new Canvas(hintBitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both gesture detectors see every event before the tracing logic runs, so zoom and pan
        // work even while tracing is disabled.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (pointsEnabled) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mX = event.getX();
                    mY = event.getY();
                    firstMove = true;
                    // Touching marks the checkpoints under the finger as selected; in erase mode
                    // the same pass unselects them instead.
                    boolean selected = erase ? false : true;
                    for (int i = 0; i < drawPoints.size(); i++) {
                        if (drawPoints.get(i).selected != selected && drawPoints.get(i).bounds.contains(x, y))
                            drawPoints.get(i).selected = selected;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    selected = erase ? false : true;
                    if (firstMove) {
                        firstMove = false;
                        strokePath.moveTo(x, y);
                        strokePath.lineTo(x, y);
                    }

                    for (int i = 0; i < drawPoints.size(); i++) {
                        if (drawPoints.get(i).selected != selected && drawPoints.get(i).bounds.contains(x, y))
                            drawPoints.get(i).selected = selected;
                    }

                    float dx = Math.abs(x - mX);
                    float dy = Math.abs(y - mY);
                    if (dx >= 0 || dy >= 0) {
                        // Smooths the stroke by curving through the previous point to the midpoint
                        // between it and the current point.
                        strokePath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                        mX = x;
                        mY = y;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mX = event.getX();
                    mY = event.getY();
                    // onDraw has already painted the stroke into drawBitmap, so the reset only
                    // clears the in-progress path.
                    strokePath.lineTo(x, y);
                    strokePath.reset();
                    if (!erase) {
                        // With an empty checkpoint list this check passes immediately.
                        boolean allSelected = true;
                        for (int i = 0; i < drawPoints.size(); i++) {
                            if (!drawPoints.get(i).selected)
                                allSelected = false;
                        }

                        if (allSelected) {
                            // Moves to the next path and replays its animation. After the last
                            // path, it reports completion and stops accepting strokes.
                            if (index < pathList.size() - 1) {
                                index++;
                                setList(pathList);
                            } else {
                                onComplete();
                                pointsEnabled = false;
                            }

                            drawPoints.clear();
                            // Clears the accumulated guide so the next path is drawn onto an empty
                            // bitmap.
                            if (hintCanvas != null)
                                hintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        }
                    }
                    break;
            }
            invalidate();
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture, even when
        // tracing is disabled.
        return true;
    }


    public void setColor(int color) {
        drawPaint.setColor(color);
        invalidate();
    }

    /**
     * Erasing paints white strokes 30 px wide. Turning it off sets the width to 10 but leaves the
     * colour as it is until setColor is called.
     */
    public void setErase(boolean b) {
        erase = b;
        if (erase) {
            drawPaint.setColor(Color.WHITE);
            drawPaint.setStrokeWidth(30);
        } else
            drawPaint.setStrokeWidth(10);
    }

    public void setHintBmp(Bitmap bmp) {
        hintImage = bmp;
        invalidate();
    }

    /**
     * Disables tracing, parses and measures the path at index, and animates the "phase" property
     * from 1 to 0, which ObjectAnimator applies through setPhase. The duration is 3 ms per unit of
     * path length, so a length of 500 runs for 1500 ms.
     */
    public void setList(ArrayList<String> paths) {
        pointsEnabled = false;
        pathList = paths;
        currentPath = PathParser.createPathFromPathData(pathList.get(index));
        PathMeasure pathMeasure = new PathMeasure(currentPath, false);
        pathLength = pathMeasure.getLength();

        phaseAnimator = ObjectAnimator.ofFloat(this, "phase", 1f, 0f);
        phaseAnimator.setDuration(3 * (long) pathLength);
        phaseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the animation ends, tracing is enabled and checkpoints are placed. jump is
                // a twelfth of the view height, and that many points are placed jump apart along
                // the path. For example, a height of 1200 gives 100 points every 100 units.
                // PathMeasure pins distances past the end to the end of the path.
                super.onAnimationEnd(animation);
                onEnd();
                pointsEnabled = true;
                int jump = getHeight() / 12;
                for (int i = 0; i < jump; i++) {
                    float[] pos = new float[2];
                    pathMeasure.getPosTan(i * jump, pos, null);
                    drawPoints.add(new DrawPoints(pos[0] + hintOffset, pos[1], false));
                }
            }
        });
        phaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float[] pos = new float[2];
                float animF = animation.getAnimatedFraction();
                // Reports the animation tip at the same fraction of the path's length, shifted by
                // hintOffset to match where the guide is drawn.
                pathMeasure.getPosTan(pathMeasure.getLength() * animF, pos, null);
                onUpdate(pos[0] + hintOffset, pos[1]);
                Log.d("ANIMATOR_TEST", pos[0] + " : " + animation.getCurrentPlayTime());
            }
        });
        phaseAnimator.start();
    }

    public void setPhase(float phase) {
        Log.d("pathview", "setPhase called with:" + String.valueOf(phase));
        // Only guidePaint changes here; the invalidate call redraws the guide with the new dash
        // offset.
        guidePaint.setPathEffect(createPathEffect(pathLength, phase, 0.0f));
        invalidate();
    }

    /**
     * Cancelling a running animator also runs its end listener, so tracing becomes enabled and
     * checkpoints are placed.
     */
    public void stopAnimator() {
        if (phaseAnimator != null)
            phaseAnimator.cancel();
    }

    public void setOnAnimationUpdateListener(OnAnimationUpdate listener) {
        this.animationUpdateListener = listener;
    }
}
