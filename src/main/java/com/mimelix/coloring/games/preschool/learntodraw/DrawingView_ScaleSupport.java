/*
 * Drives a tracing screen in which each SVG path string in a list is revealed in turn as an
 * animated guide line, ringed with checkpoints, and traced by touch. setList parses the path at
 * index and animates the guide's dash phase through setPhase, reporting the tip position on each
 * frame. When the animation ends it samples checkpoints along the path and frames them with a zoom
 * and offset. Strokes over the checkpoints mark them, and a touch-up with all of them marked moves
 * to the next path or finishes. recalculateView maps the shared zoom and offset onto the
 * rectangles the bitmaps are drawn into, and pinch and two-finger drag change those values.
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
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.graphics.PathParser;

import com.mimelix.coloring.games.preschool.R;

import java.util.ArrayList;

/**
 * A view that also receives its own scale and gesture callbacks, so that pinch zoom and panning
 * share state with drawing.
 */
public class DrawingView_ScaleSupport extends View implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener {
    /**
     * Checkpoints for the current path, rebuilt when the guide animation ends and cleared once all
     * are marked.
     */
    public ArrayList<DrawPoints> pointList = new ArrayList<>();
    /**
     * Gates drawing input, checkpoint drawing, pinch zoom and panning, and is false while a guide
     * animates.
     */
    boolean showPoints = false;
    /**
     * Cleared for the length of a pinch so that a two-finger gesture does not add strokes.
     */
    boolean touchEnabled = true;
    /**
     * pictureBitmap collects user strokes, overlayBitmap collects the guide, and hintBitmap is
     * rebuilt from hintPaths on every draw.
     */
    Bitmap pictureBitmap, overlayBitmap, hintBitmap;
    Canvas pictureCanvas, overlayCanvas;
    Paint pointPaint = new Paint();
    Paint guidePaint = new Paint();
    Paint dashPaint = new Paint();
    Paint strokePaint = new Paint();
    Path currentPath = new Path(); // path of current vector image
    /**
     * Stroke in progress in bitmap coordinates, drawn into pictureBitmap on each draw and reset on
     * touch-up, so earlier strokes live only in the bitmap.
     */
    Path userPath = new Path();
    /**
     * Length of the current path, used as the dash interval and to set the animation duration.
     */
    float pathLength;
    ObjectAnimator phaseAnimator;
    /**
     * Raw list of SVG path-data strings, one per shape to trace.
     */
    ArrayList pathDataList;
    boolean drawStarted;
    /**
     * Position in pathDataList of the shape being traced.
     */
    public int index = 0;
    OnAnimationUpdate updateListener;
    /**
     * Last touch position in bitmap coordinates, and the control point for the next curve segment.
     */
    private float mX;
    private float mY;
    /**
     * Where pictureBitmap lands on screen after zoom and pan.
     */
    RectF pictureRect = new RectF();
    /**
     * Same as pictureRect but shifted by the scaled SVG offset, because guide and hint paths are
     * drawn in raw SVG coordinates.
     */
    RectF overlayRect = new RectF();
    /**
     * Margins that center the activity's SVG size inside the view.
     */
    int svgOffsetX, svgOffsetY;
    boolean drawing;
    /**
     * Frame counter for the eraser sound, counting 1..99 then 0, so the sound plays at 30, 60, 90
     * and 0, four times per hundred frames.
     */
    public int gapPlaySound = 0;
    LearnToDrawActivity activity;
    ArrayList hintPaths;

    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;
    /**
     * Density-based base scale, for example 1.0 at a density of 2.8.
     */
    public float scaleFactor;
    /**
     * User zoom, kept between 1 and MAX_ZOOM by onScale.
     */
    public float zoom;
    private boolean erase = false;
    private float eraseR = 30;
    /**
     * Screen position of the current touch, parked at three eraser radii off-screen (-90) while no
     * finger is down.
     */
    private float drawX, drawY;
    private Paint circlePaint;
    /**
     * Zoom ceiling, raised above 2 when automatic framing picks a larger zoom.
     */
    private float MAX_ZOOM = 2;
    private RectF actualSize;
    /**
     * actualOffset is the pan in bitmap units, and modifiedOffset is the same pan in screen pixels
     * (actualOffset times zoom times scaleFactor).
     */
    private PointF actualOffset, modifiedOffset;
    /**
     * Zoom pivot, taken from the view size on the first recalculateView that sees a nonzero width
     * and height.
     */
    float centerX, centerY;
    /**
     * Set after the last shape is traced, which freezes zoom and checkpoint updates and lifts the
     * jump limit on strokes.
     */
    boolean completed = false;
    /**
     * Runs the delayed steps (next shape, completion, framing) on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context must be a LearnToDrawActivity, since the cast is unchecked and its sound player
     * and SVG size are used later.
     */
    public DrawingView_ScaleSupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (LearnToDrawActivity) context;
        zoom = 1;
        actualSize = new RectF();
        actualOffset = new PointF();
        modifiedOffset = new PointF();
        scaleFactor = context.getResources().getDisplayMetrics().density / 2.8f;
        scaleGestureDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, this);
        // Starts the eraser cursor off-screen so that nothing is drawn before the first touch.
        drawX = -eraseR * 3;
        drawY = -eraseR * 3;
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.BLACK);

        guidePaint.setAntiAlias(true);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeJoin(Paint.Join.ROUND);
        guidePaint.setStrokeCap(Paint.Cap.ROUND);
        guidePaint.setPathEffect(new CornerPathEffect(10));
        guidePaint.setStrokeWidth(20);
        guidePaint.setColor(Color.BLACK);
        guidePaint.setAlpha(80);

        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeJoin(Paint.Join.ROUND);
        dashPaint.setStrokeCap(Paint.Cap.ROUND);
        dashPaint.setPathEffect(new CornerPathEffect(10));
        dashPaint.setStrokeWidth(20);
        dashPaint.setColor(Color.BLACK);
        dashPaint.setAlpha(120);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{20, 20, 20, 20}, 0));

        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setPathEffect(new CornerPathEffect(10));
        pointPaint.setStrokeWidth(20);
        pointPaint.setColor(Color.BLACK);
        pointPaint.setAlpha(120);

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(new CornerPathEffect(10));
        strokePaint.setStrokeWidth(20);
        strokePaint.setColor(Color.BLACK);
    }

    /**
     * Builds a dash whose on and off lengths both equal the path, so the phase alone controls how
     * much shows: with length 400 and phase 0.25 the dash starts 100 into its on interval, drawing
     * the first 300 units. A phase of 1 hides the whole path, and a phase of 0 shows all of it.
     */
    private static PathEffect createPathEffect(float pathLength, float phase, float offset) {
        return new DashPathEffect(new float[]{pathLength, pathLength},
                Math.max(phase * pathLength, offset));
    }

    /**
     * These forwarders do nothing when no listener is set.
     */
    private void onComplete() {
        if (updateListener != null) {
            updateListener.onDrawComplete();
        }
    }

    private void onEnd() {
        if (updateListener != null) {
            updateListener.onEnd();
        }
    }

    private void onPointTouched() {
        if (updateListener != null) {
            updateListener.onPointTouched();
        }
    }

    private void onStart() {
        if (updateListener != null) {
            updateListener.onStart();
        }
    }

    private void onTouchUp(boolean emptyShape) {
        if (updateListener != null) {
            updateListener.onTouchUp(emptyShape);
        }
    }

    private void onUpdate(float x, float y) {
        if (updateListener != null) {
            updateListener.onUpdate(x, y);
        }
    }

    /**
     * Resets zoom and pan only, leaving the pivot captured earlier as it is.
     */
    public void center() {
        zoom = 1;
        actualOffset.set(0, 0);
        recalculateView();
    }

    /**
     * pathDataList is dereferenced, so setList must have run first.
     */
    public void clearTutorial() {
        pointList.clear();
        pathDataList.clear();
        showPoints = false;
        if (overlayCanvas != null) {
            overlayCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        }
        invalidate();
    }

    /**
     * Calling setList again with the same list restarts the guide animation for the new index and
     * hides the checkpoints until it ends.
     */
    public void nextPathToDraw() {
        center();
        this.index++;
        if (index < pathDataList.size()) {
            setList(pathDataList);
        }
        invalidate();
    }

    /**
     * Order matters: white background, then user strokes, then the guide on top, then hints, then
     * checkpoints, then the eraser ring. The overlay is not cleared per frame, so guide pixels
     * accumulate until setList, clearTutorial or completion clears them.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hintPaths != null) {
            // A new bitmap is allocated and every hint path is parsed again on each draw while
            // hints are set.
            hintBitmap = getPicture(getWidth(), getHeight());
        }

        canvas.drawColor(Color.WHITE);
        // Pixels stay in the bitmap after userPath resets, which is how finished strokes persist.
        pictureCanvas.drawPath(userPath, strokePaint);
        canvas.drawBitmap(pictureBitmap, null, pictureRect, strokePaint);
        if (pathDataList != null && pathDataList.size() > 0 && index < pathDataList.size()) {
            // The path string is parsed on every frame, and guidePaint carries the current
            // animated dash phase.
            currentPath = PathParser.createPathFromPathData((String) pathDataList.get(index));
            overlayCanvas.drawPath(currentPath, guidePaint);
            canvas.drawBitmap(overlayBitmap, null, overlayRect, guidePaint);
        }
        if (hintBitmap != null) {
            canvas.drawBitmap(hintBitmap, null, overlayRect, strokePaint);
        }
        if (showPoints) {
            for (int i = 0; i < pointList.size(); i++) {
                DrawPoints point = pointList.get(i);
                point.updateSize(modifiedOffset, zoom, scaleFactor, centerX, centerY);
                if (point.painted == true) {
                    pointPaint.setColor(Color.RED);
                } else {
                    pointPaint.setColor(getResources().getColor(R.color.greenColor));
                }
                // Alpha is set after the color because setColor replaces the alpha as well.
                pointPaint.setAlpha(160);
                canvas.drawCircle(point.touchX, point.touchY, point.brushSize, pointPaint);
            }
        }
        if (erase && drawing) {
            // Counts frames while erasing, so the sound repeats with the redraws rather than with
            // time.
            if (++gapPlaySound == 100) {
                gapPlaySound = 0;
            }
            if (gapPlaySound % 30 == 0) {
                activity.soundPlayer.playSound(R.raw.eraser);
            }
            strokePaint.setShader(null);
            circlePaint.setColor(Color.BLACK);
            // A black disc with a white disc at 90% radius on top, which leaves a 3-pixel ring at
            // radius 30.
            canvas.drawCircle(drawX, drawY, eraseR, circlePaint);
            circlePaint.setColor(Color.WHITE);
            canvas.drawCircle(drawX, drawY, (float) (eraseR * 0.9), circlePaint);
        }
    }

    /**
     * Strokes every hint path in black, 20 wide, onto a fresh bitmap the size of the view; it is
     * drawn into overlayRect so that it lines up with the guide.
     */
    private Bitmap getPicture(int mWidth, int mHeight) {
        Bitmap mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setPathEffect(new CornerPathEffect(10));
        mPaint.setStrokeWidth(20);
        mPaint.setColor(Color.BLACK);
        for (int i = 0; i < hintPaths.size(); i++) {
            mCanvas.drawPath(PathParser.createPathFromPathData((String) hintPaths.get(i)), mPaint);
        }
        return mBitmap;
    }

    /**
     * The zoom changes only while checkpoints are shown, but clamping and recalculation still run.
     * For example, 1.8 times a gesture factor of 1.2 gives 2.16, which is clamped to 2, while
     * dropping below 1 also resets the pan through center.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (!completed) {
            if (showPoints)
                zoom *= detector.getScaleFactor();

            if (zoom > MAX_ZOOM) {
                zoom = MAX_ZOOM;
            }
            if (zoom < 1) {
                zoom = 1;
                center();
            }
            recalculateView();
            touchEnabled = false;
            // Clears the last stroke point so that no stale position is kept across a pinch.
            mX = 0;
            mY = 0;
            Log.d("ZOOM_TEST", "onScale: " + zoom);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    /**
     * Pans with two fingers only when zoomed in past 1 and checkpoints are shown. With a drag of
     * 20, zoom 2 and scaleFactor 1, actualOffset.x falls by 10, and recalculateView turns that
     * into a modifiedOffset of -20.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e2.getPointerCount() >= 2 && showPoints && zoom > 1) {
            modifiedOffset.offset(-distanceX, -distanceY);
            actualOffset.offset(-distanceX / (zoom * scaleFactor), -distanceY / (zoom * scaleFactor));
            recalculateView();
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Drawing input stays off from here until onScaleEnd.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        touchEnabled = false;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        touchEnabled = true;
    }

    /**
     * With w 1080 and an SVG width of 800, svgOffsetX is 140. Both bitmaps are reallocated at the
     * new size, so existing strokes and guide pixels are lost.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        svgOffsetX = (w - activity.SVG_WIDTH) / 2;
        svgOffsetY = (h - activity.SVG_HEIGHT) / 2;
        Log.d("zzzz", "onSizeChanged: " + h + " : " + w);
        pictureBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        pictureCanvas = new Canvas(pictureBitmap);
        overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        overlayCanvas = new Canvas(overlayBitmap);
        pictureRect.set(0, 0, w, h);
        actualSize.set(0, 0, w, h);
        recalculateView();
        if (hintPaths != null) {
            hintBitmap = getPicture(w, h);
        }
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // Both detectors see every event before the gate below, so pinch and pan still work while
        // drawing input is off.
        scaleGestureDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        if (!showPoints || !touchEnabled || ev.getPointerCount() != 1) {
            return true;
        }

        int actionMask = ev.getActionMasked();
        int pointerIndex = ev.getActionIndex();
        float touchedPointX, touchedPointY;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        float imageWidth = overlayRect.width();
        float imageHeight = overlayRect.height();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        ev.getPointerCoords(pointerIndex, coords);
        drawX = coords.x;
        drawY = coords.y;
        switch (actionMask) {

            case MotionEvent.ACTION_DOWN:
                // Screen to bitmap coordinates: subtract the margin that centers the zoomed rect
                // and the pan, then divide by the total scale. With a view width of 1080, zoom 2
                // and scaleFactor 1, the rect is 2160 wide and the margin is -540, so a touch at
                // 540 maps to (540 + 540) / 2 = 540.
                touchedPointX = (coords.x - (viewWidth - imageWidth) / 2 - modifiedOffset.x)
                        / (zoom * scaleFactor);
                touchedPointY = (coords.y - (viewHeight - imageHeight) / 2 - modifiedOffset.y)
                        / (zoom * scaleFactor);
                mX = (int) (touchedPointX);
                mY = (int) (touchedPointY);
                drawStarted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                drawing = true;
                boolean pointsPainted = true;
                // In erase mode the target state is unmarked, so rubbing over checkpoints clears
                // them.
                if (erase) {
                    pointsPainted = false;
                }

                touchedPointX = (coords.x - (viewWidth - imageWidth) / 2 - modifiedOffset.x) / (zoom * scaleFactor);
                touchedPointX = (int) touchedPointX;
                touchedPointY = (coords.y - (viewHeight - imageHeight) / 2 - modifiedOffset.y) / (zoom * scaleFactor);
                touchedPointY = (int) touchedPointY;

                float dx = Math.abs(touchedPointX - mX);
                float dy = Math.abs(touchedPointY - mY);

                // The first move opens a zero-length segment at the finger, giving a dot even if
                // the finger stops here.
                if (drawStarted && (dx < 100 || dy < 100)) {
                    drawStarted = false;
                    userPath.moveTo(touchedPointX, touchedPointY);
                    userPath.lineTo(touchedPointX, touchedPointY);
                }
                if (!completed) {
                    for (int i = 0; i < pointList.size(); i++) {
                        // Hit testing uses screen coordinates, against bounds that onDraw
                        // refreshes through updateSize on each frame.
                        if (pointList.get(i).painted != pointsPainted && pointList.get(i).bounds.contains(drawX, drawY)) {
                            pointList.get(i).painted = pointsPainted;
                            onPointTouched();
                        }
                    }
                }

                Log.d("ZZZZZ", "onTouchEvent: " + dx + " : " + dy);
                if (!completed) {
                    if (dx >= 0 || dy >= 0) {
                        if (dx < 100 || dy < 100) {
                            // Midpoint smoothing: the curve uses the previous point as its control
                            // and ends halfway to the new one, so going from 100 to 140 gives
                            // control 100 and end 120. Before completion a segment is added only
                            // if at least one axis moved less than 100 units.
                            userPath.quadTo(mX, mY, (touchedPointX + mX) / 2, (touchedPointY + mY) / 2);
                            mX = touchedPointX;
                            mY = touchedPointY;
                        }
                    }
                } else {
                    if (dx >= 0 || dy >= 0) {
                        userPath.quadTo(mX, mY, (touchedPointX + mX) / 2, (touchedPointY + mY) / 2);
                        mX = touchedPointX;
                        mY = touchedPointY;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                drawX = -eraseR * 3;
                drawY = -eraseR * 3;
                // The finished stroke is already in pictureBitmap, so resetting it loses nothing
                // that has been drawn.
                userPath.reset();
                if (erase == false) {
                    if (!completed) {
                        boolean allTapped = true;
                        // An empty checkpoint list counts as all marked.
                        for (int i = 0; i < pointList.size(); i++) {
                            if (!pointList.get(i).painted) {
                                allTapped = false;
                            }
                        }
                        if (allTapped) {
                            // Shapes remain after this one, so the next is started 500 ms later;
                            // otherwise the view recenters, freezes and reports completion after
                            // the same delay.
                            if (index < pathDataList.size() - 1) {
                                onTouchUp(false);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        nextPathToDraw();
                                    }
                                }, 500);
                            } else {
                                center();
                                completed = true;
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        onComplete();
                                    }
                                }, 500);
                                // Emptying the list stops onDraw from drawing a guide after the
                                // last shape.
                                pathDataList.clear();
                            }
                            // Cleared at once, so checkpoints and guide vanish during the 500 ms
                            // delay.
                            pointList.clear();
                            if (overlayCanvas != null) {
                                overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            }
                        } else {
                            onTouchUp(true);
                        }
                    }
                }
                drawStarted = false;

                break;
        }
        invalidate();
        return true;
    }

    /**
     * pictureRect gets width times zoom times scaleFactor, centered on the pivot plus the pan.
     * With 1080x1920, zoom 1, scaleFactor 1 and pivot (540, 960) this gives 0,0,1080,1920, and at
     * zoom 2 it gives -540,-960,1620,2880.
     */
    public void recalculateView() {
        if (centerX == 0 || centerY == 0) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
        }
        float pivotX = centerX;
        float pivotY = centerY;
        float width = actualSize.width();
        float height = actualSize.height();

        float svgOffx = svgOffsetX * zoom * scaleFactor;
        float svgOffy = svgOffsetY * zoom * scaleFactor;
        float halfWidth = (width * zoom) / 2 * scaleFactor;
        float halfHeight = (height * zoom) / 2 * scaleFactor;

        // Rebuilt from actualOffset, so the screen-pixel pan always follows the current zoom.
        modifiedOffset.set(actualOffset.x * zoom * scaleFactor, actualOffset.y * zoom * scaleFactor);

        pictureRect.set(pivotX + modifiedOffset.x + actualSize.left * zoom * scaleFactor - halfWidth,
                pivotY + modifiedOffset.y + actualSize.top * zoom * scaleFactor - halfHeight,
                pivotX + modifiedOffset.x + actualSize.right * zoom * scaleFactor - halfWidth,
                pivotY + modifiedOffset.y + actualSize.bottom * zoom * scaleFactor - halfHeight
        );
        // Shifted by the scaled SVG margins so that raw SVG coordinates land centered like
        // pictureRect content.
        overlayRect.set(pivotX + modifiedOffset.x + actualSize.left * zoom * scaleFactor - halfWidth + svgOffx,
                pivotY + modifiedOffset.y + actualSize.top * zoom * scaleFactor - halfHeight + svgOffy,
                pivotX + modifiedOffset.x + actualSize.right * zoom * scaleFactor - halfWidth + svgOffx,
                pivotY + modifiedOffset.y + actualSize.bottom * zoom * scaleFactor - halfHeight + svgOffy
        );
        Log.d("ZZZZ", "width: " + getWidth() + " height:" + getHeight() + " scale: " + zoom + " offsetX: " + modifiedOffset.x + " offsetY : " + modifiedOffset.y);
        invalidate();
    }

    public void setColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * Erasing paints white strokes 30 wide; leaving erase mode sets the width to 15 but keeps the
     * white color until setColor is called.
     */
    public void setErase(boolean b) {
        erase = b;
        if (erase) {
            strokePaint.setColor(Color.WHITE);
            strokePaint.setStrokeWidth(30);
        } else {
            strokePaint.setStrokeWidth(15);
        }
    }

    /**
     * Dropping the cached bitmap makes onDraw rebuild it from the new paths.
     */
    public void setHintBmp(ArrayList<String> hintPaths) {
        this.hintPaths = hintPaths;
        hintBitmap = null;
        invalidate();
        Log.d("HINT_TEST", "setHintBmp: SET");
    }

    /**
     * index must be valid for pathData, because the path at that position is parsed at once.
     */
    public void setList(ArrayList<String> pathData) {
        if (overlayCanvas != null) {
            overlayCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        }
        this.showPoints = false;
        this.pathDataList = pathData;
        currentPath = PathParser.createPathFromPathData(pathData.get(index));
        PathMeasure measure = new PathMeasure(currentPath, false);
        pathLength = measure.getLength();
        // ObjectAnimator reaches setPhase by the property name, animating from fully hidden (1) to
        // fully drawn (0).
        phaseAnimator = ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f);
        // About 3 ms per path unit, so a 500-unit path animates for 1500 ms.
        phaseAnimator.setDuration((long) pathLength * 3);
        phaseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onEnd();
                pointList.clear();
                // Samples height / 12 points at spacings of the same value, so a view 1920 high
                // gives 160 points every 160 units. PathMeasure pins distances past the end, so on
                // a 1000-unit path only 0 to 960 are distinct and the rest sit at the end.
                int correctHeight = 12;
                int perimeterDivider = getHeight() / correctHeight;
                for (int i = 0; i < perimeterDivider; i++) {
                    float[] position = new float[2];
                    measure.getPosTan(i * perimeterDivider, position, null);
                    // hit point along the guide path
                    pointList.add(new DrawPoints(position[0] + svgOffsetX, position[1] + svgOffsetY, false));
                }
                Log.d("HEIGHT_CHECK", "onAnimationEnd: " + zoom);

                // Framing runs 300 ms after the animation ends; cancelling also reaches
                // onAnimationEnd, so this runs after stopAnimator too.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        float minX = 0, maxX = 0, minY = 0, maxY = 0;
                        // Bounding box of the checkpoints, in which a running value of 0 counts as
                        // not yet set.
                        for (int i = 0; i < pointList.size(); i++) {
                            if (minX == 0 || minX > pointList.get(i).x)
                                minX = pointList.get(i).x;

                            if (maxX == 0 || maxX < pointList.get(i).x)
                                maxX = pointList.get(i).x;

                            if (minY == 0 || minY > pointList.get(i).y)
                                minY = pointList.get(i).y;

                            if (maxY == 0 || maxY < pointList.get(i).y)
                                maxY = pointList.get(i).y;
                        }
                        // Shift that moves the box center to the view center.
                        float newY = getHeight() / 2f - (minY + ((maxY - minY) / 2));
                        float newX = centerX - (minX + ((maxX - minX) / 2));
                        // Zoom from the longer side: a view 1920 high with a box 480 high gives 4
                        // / 10 + 1 = 1.4, and a view 1080 wide with a box 540 wide gives 2 / 10 +
                        // 0.8 = 1.0.
                        if ((maxY - minY) > (maxX - minX)) {
                            zoom = ((getHeight() / (maxY - minY)) / 10) + 1;
                        } else {
                            zoom = ((getWidth() / (maxX - minX)) / 10) + 0.8f;
                        }

                        // Raising the ceiling keeps the next pinch from cutting the chosen zoom
                        // back to 2.
                        if (zoom > 2) {
                            MAX_ZOOM = zoom;
                        } else {
                            MAX_ZOOM = 2;
                        }

                        showPoints = true;
                        // The shift is added to any existing pan, and recalculateView then
                        // recomputes modifiedOffset from actualOffset.
                        modifiedOffset.offset(newX, newY);
                        actualOffset.offset(newX, newY);
                        recalculateView();
                    }
                }, 300);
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

                // Converts the guide tip at the current fraction to screen space around the pivot.
                // At zoom 1, scaleFactor 1 and no pan the tip maps to itself; at zoom 2 with pivot
                // 540 and tip 640 it gives 540 + 200 = 740.
                float[] position = new float[2];
                measure.getPosTan(measure.getLength() * animation.getAnimatedFraction(), position, null);
                float deltaX = centerX - (position[0] + svgOffsetX);
                float deltaY = centerY - (position[1] + svgOffsetY);
                deltaX *= zoom * scaleFactor;
                deltaY *= zoom * scaleFactor;
                float x = actualOffset.x + centerX - deltaX;
                float y = actualOffset.y + centerY - deltaY;
                onUpdate(x, y);

                Log.d("ANIMATOR_TEST", position[0] + " : " + animation.getCurrentPlayTime());
            }
        });
        phaseAnimator.start();
    }

    public void setOnAnimationUpdateListener(OnAnimationUpdate updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Replaces the guide paint's dash on each animation frame, using the stored path length.
     */
    @SuppressWarnings("unused") //并非无用，动画所需函数，别删
    public void setPhase(float phase) {
        Log.d("pathview", "setPhase called with:" + phase);
        guidePaint.setPathEffect(createPathEffect(pathLength, phase, 0.0f));
        invalidate();//重绘
    }

    /**
     * Cancelling still delivers onAnimationEnd, so checkpoints are built and the framing step is
     * scheduled.
     */
    public void stopAnimator() {
        if (phaseAnimator != null) {
            phaseAnimator.cancel();
        }
    }

    /**
     * onEnd fires when the guide animation ends, before the checkpoints exist. onTouchUp passes
     * true when some checkpoints are still unmarked, onDrawComplete comes 500 ms after the last
     * shape, and onUpdate gives the guide tip in screen pixels.
     */
    interface OnAnimationUpdate {
        void onDrawComplete();

        void onEnd();

        void onPointTouched();

        void onStart();

        void onTouchUp(boolean emptyShape);

        void onUpdate(float x, float y);
    }
}
