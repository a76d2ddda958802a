/*
 * Draws glowing finger strokes on a black background for several brush styles picked by DRAW_TYPE.
 * onTouchEvent builds the live stroke as either a single Path or a list of DrawPoints with one
 * Path per point, then on ACTION_UP wraps it in a DrawPath and appends it to drawHistory. onDraw
 * clears to black, replays every saved stroke oldest first, and then draws the live stroke on top.
 * checkExtraDrawing keeps the live point list and the number of rainbow and shape strokes bounded,
 * and undo pops the newest entry. Brush size, color, glow radius, rainbow mode and the selected
 * tool are read from static MyConstant fields that other code can also change.
 */
package com.mimelix.coloring.games.preschool.glowDoodle;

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
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.pojo.DrawPath;
import com.mimelix.coloring.games.preschool.pojo.DrawPoint;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class DrawingPictureGlow2 extends View {

    //drawing path
    private Path drawPath;
    /**
     * Scratch path rebuilt during each draw of a type 4 stroke from all its segments, then stroked
     * once with mPaintLazerRainBow as a white core over the colored segments.
     */
    private Path drawPathRainBow;

    /**
     * Reused by drawShape for every outline; each case resets it first, so stamps never accumulate
     * in it.
     */
    Path shapePath = new Path();
    /**
     * Outline kind drawShape uses for the live type 6 stroke; it is copied into the DrawPath at
     * ACTION_UP, so changing it later leaves saved strokes as they were.
     */
    private int shapeType = 0;
    /**
     * Passed as the third DrawPoint argument for type 6 points.
     */
    private int shapeSize = 0;
    /**
     * Start as the screen size, then onDraw overwrites them with the view size on every frame;
     * width scales the drawable stamps, the shape offsets and the point cap.
     */
    private int width = 0, height = 0;
    /**
     * Minimum spacing for type 7 stamps, width / 12, recomputed in onSizeChanged and onDraw; for a
     * 1080 px wide view it is 90.
     */
    private int border = 0;

    /**
     * Allocated only on the first onSizeChanged call across all instances, at the view size, with
     * drawCanvas wrapping it.
     */
    public Bitmap canvasBitmap;
    //drawing and canvas paint
    private Paint shapePaint;

    /**
     * Wide blurred stroke that forms the colored halo for types 0, 1 and 2 and for the segments of
     * a live type 4 stroke.
     */
    private Paint mPaintMain;
    /**
     * Thin white core drawn over mPaintMain at one third of the brush width; setPathEffect swaps
     * its pattern between rounded, dotted and dashed.
     */
    private Paint mPaintLazer;
    /**
     * Core for type 4 strokes, kept apart from mPaintLazer so the dotted and dashed effects that
     * setPathEffect installs never reach it.
     */
    private Paint mPaintLazerRainBow;
    /**
     * drawPaint is the sharp stroke for types 3, 5 and 8; drawPaintGlow is the blurred stroke for
     * the segments of saved type 4 strokes.
     */
    private Paint drawPaint, drawPaintGlow, canvasPaint;

    //canvas
    public Canvas drawCanvas;
    /**
     * Position of the latest touch, set at the start of ACTION_DOWN and ACTION_MOVE; read by
     * changePosition, isItOkToDraw and the closing lineTo at ACTION_UP.
     */
    private float mX, mY;
    /**
     * Drawable stamped by type 7 strokes; onDraw tints it again before every stamp, because saved
     * strokes and the live stroke can hold the same Drawable object.
     */
    private Drawable shapeImg;
    private Random random;
    /**
     * Points of the live stroke; allocated by the first touch event of a stroke and set to null at
     * ACTION_UP.
     */
    ArrayList currentPoints;
    /**
     * True between strokes. The first touch event of a stroke clears it and allocates the lists,
     * and onDraw draws the live stroke only while it is false.
     */
    boolean strokeEnded = true;
    /**
     * Number of type 3, type 4 and type 6 strokes held in drawHistory; checkExtraDrawing caps them
     * at 20, 15 and 15.
     */
    int rainbowCount = 0, rainbowGlowCount = 0, shapeCount = 0;
    /**
     * Saved strokes in drawing order, oldest first; onDraw replays the whole list on every frame.
     */
    ArrayList drawHistory = new ArrayList();
    private Paint circlePaint;
    /**
     * Stroke style: 0 to 2 are glow paths, 3 and 4 are rainbow segments, 5 and 8 are plain paths,
     * 6 is shape stamps and 7 is drawable stamps. It is read on every event, so changing it in the
     * middle of a stroke changes how the remaining events are handled.
     */
    private int DRAW_TYPE;
    /**
     * Eight colors shuffled once in setupDrawing; in rainbow mode each ACTION_DOWN picks one of
     * them at random.
     */
    private List<Integer> mColoursList;
    private int mCurrentColorIndex = 0;
    private int randomColorIndex;
    DrawActivityGlow2 activity;
    /**
     * One Path per point for types 3 and 4, kept index-aligned with currentPoints; onDraw uses
     * path i for the segment from point i - 1 to point i.
     */
    ArrayList currentPaths;
    public int gapPlaySound = 0;
    /**
     * Drawn from 0 to 3 on every ACTION_DOWN and ACTION_MOVE and stored in type 7 points; it picks
     * the stamp half-size of width / 30, / 16, / 24 or / 46.
     */
    private int randomSizeType = 0;

    /**
     * Twelve colors that types 3 and 4 cycle through, one per segment, so segment i gets color (i
     * - 1) mod 12. The initializer runs after the View constructor has finished, which lets
     * getResources work here.
     */
    int[] rainbowColors = {
            getResources().getColor(R.color.col1),
            getResources().getColor(R.color.col2),
            getResources().getColor(R.color.col3),
            getResources().getColor(R.color.col4),
            getResources().getColor(R.color.col5),
            getResources().getColor(R.color.col6),
            getResources().getColor(R.color.col7),
            getResources().getColor(R.color.col8),
            getResources().getColor(R.color.col9),
            getResources().getColor(R.color.col10),
            getResources().getColor(R.color.col11),
            getResources().getColor(R.color.col12),
    };

    /**
     * The context is an Activity; in a DrawActivityGlow2 a stroke also closes its picker. Screen size is used
     * until onDraw replaces it with the view's own size. shapeSize is a tenth of that width: 108
     * for a 1080 px screen.
     */
    public DrawingPictureGlow2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Any other host leaves this null, and ACTION_DOWN checks for null before closing the
        // picker.
        activity = context instanceof DrawActivityGlow2 ? (DrawActivityGlow2) context : null;
        random = new Random();

        shapeImg = ContextCompat.getDrawable(getContext(), R.drawable.bubble_img);
        // The cast throws ClassCastException if the view is inflated with a context that is not an
        // Activity.
        height = DisplayManager.getScreenHeight((android.app.Activity) context);
        width = DisplayManager.getScreenWidth((android.app.Activity) context);
        shapeSize = width / 10;
        // Builds every Paint and Path; the touch and draw methods dereference them without null
        // checks.
        setupDrawing();
    }

    /**
     * Bounds memory use after each append and after each finished stroke. A live stroke with more
     * than width / 2 points loses its oldest point and oldest path together, which keeps their
     * indexes paired; on a 1080 px view a type 3 stroke therefore stays at 540 points. Type 6 and
     * 7 strokes add no paths, so the empty-list check leaves their points untouched. Each call
     * removes at most one stroke of each capped type, so the 21st type 3 stroke brings the count
     * back to 20 by removing the oldest one.
     */
    private void checkExtraDrawing() {
        if (currentPoints != null && currentPaths != null && !currentPaths.isEmpty()) {
            if (currentPoints.size() > (width / 2)) {
                currentPoints.remove(0);
                currentPaths.remove(0);
            }
        }

        if (rainbowCount > 20) {
            removeExtraRainBow();
        }
        if (rainbowGlowCount > 15) {
            removeExtraRainBowGlow();
        }
        if (shapeCount > 15) {
            removeExtraShape();
        }
    }

    /**
     * Stores randomColorIndex, which ACTION_DOWN has just drawn from 0 to size - 1, in
     * mCurrentColorIndex and returns it, so the rainbow color is a uniform random pick from
     * mColoursList.
     */
    private int getColorIndex() {
        int colorItemsSize = mColoursList.size();
        System.err.println("sizeee ::" + colorItemsSize + "--" + randomColorIndex);

        if (mCurrentColorIndex == colorItemsSize) {
            mCurrentColorIndex = 0;
        }
        mCurrentColorIndex = randomColorIndex;
        return mCurrentColorIndex;
    }

    /**
     * The eight colors come out in a new shuffled order for each instance.
     */
    private List<Integer> initRainbowColors() {
        List<Integer> mRainbowColors = new ArrayList<>();

        mRainbowColors.add(Color.RED);
        mRainbowColors.add(Color.GREEN);
        mRainbowColors.add(Color.BLUE);
        mRainbowColors.add(Color.YELLOW);
        mRainbowColors.add(Color.MAGENTA);
        mRainbowColors.add(Color.CYAN);
        mRainbowColors.add(getResources().getColor(R.color.pink));
        mRainbowColors.add(getResources().getColor(R.color.orange));

        Collections.shuffle(mRainbowColors);

        return mRainbowColors;
    }

    /**
     * Removes only the first, and therefore oldest, type 3 entry; if none is found, nothing
     * changes and the counter stays as it was.
     */
    private void removeExtraRainBow() {
        for (int i = 0; i < drawHistory.size(); i++) {
            if (((DrawPath) drawHistory.get(i)).getType() == 3) {
                drawHistory.remove(i);
                rainbowCount--;
                break;
            }
        }
    }

    /**
     * Removes the oldest type 4 entry, the same way as removeExtraRainBow.
     */
    private void removeExtraRainBowGlow() {
        for (int i = 0; i < drawHistory.size(); i++) {
            if (((DrawPath) drawHistory.get(i)).getType() == 4) {
                drawHistory.remove(i);
                rainbowGlowCount--;
                break;
            }
        }
    }

    /**
     * Removes the oldest type 6 entry, the same way as removeExtraRainBow.
     */
    private void removeExtraShape() {
        for (int i = 0; i < drawHistory.size(); i++) {
            if (((DrawPath) drawHistory.get(i)).getType() == 6) {
                drawHistory.remove(i);
                shapeCount--;
                break;
            }
        }
    }

    /**
     * Applies MyConstant.BRUSH_SIZE: the full width to the blurred and sharp strokes and a third
     * to both cores, so a size of 30 gives 10 px cores. shapePaint keeps its fixed width of 4.
     */
    private void setBrushSize() {
        mPaintMain.setStrokeWidth(MyConstant.BRUSH_SIZE);
        mPaintLazer.setStrokeWidth(MyConstant.BRUSH_SIZE / 3.0f);
        mPaintLazerRainBow.setStrokeWidth(MyConstant.BRUSH_SIZE / 3.0f);
        drawPaint.setStrokeWidth(MyConstant.BRUSH_SIZE);
        drawPaintGlow.setStrokeWidth(MyConstant.BRUSH_SIZE);
    }

    /**
     * Writes the shared MyConstant.BRUSH_SIZE, so creating this view resets the size for any other
     * code that reads it.
     */
    private void setDefaultBrushSize() {
        MyConstant.BRUSH_SIZE = MyConstant.TYPE_BRUSH_SIZE1;
        mPaintMain.setStrokeWidth(MyConstant.BRUSH_SIZE);
        mPaintLazer.setStrokeWidth(MyConstant.BRUSH_SIZE / 3.0f);
        mPaintLazerRainBow.setStrokeWidth(MyConstant.BRUSH_SIZE / 3.0f);
        drawPaint.setStrokeWidth(MyConstant.BRUSH_SIZE);
        drawPaintGlow.setStrokeWidth(MyConstant.BRUSH_SIZE);
    }

    /**
     * Creates and configures every paint once; the rest of the class only changes their color,
     * width or path effect.
     */
    private void setupDrawing() {
        mColoursList = initRainbowColors();
        //get drawing area setup for interaction
        drawPath = new Path();
        drawPathRainBow = new Path();
        drawPaint = new Paint();
        drawPaintGlow = new Paint();
        mPaintMain = new Paint();
        mPaintLazer = new Paint();
        mPaintLazerRainBow = new Paint();

        canvasPaint = new Paint(Paint.DITHER_FLAG);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.BLACK);

        mPaintMain.setAntiAlias(true);
        // A corner radius of 100 rounds the joins between the short segments that the touch
        // handler adds, so the glow curves smoothly.
        mPaintMain.setPathEffect(new CornerPathEffect(100));
        mPaintMain.setStyle(Paint.Style.STROKE);
        mPaintMain.setStrokeJoin(Paint.Join.ROUND);
        mPaintMain.setStrokeCap(Paint.Cap.ROUND);
        // A blur radius of 17 spreads the stroke into the soft halo that the sharp white core sits
        // on.
        mPaintMain.setMaskFilter(new BlurMaskFilter(17, BlurMaskFilter.Blur.NORMAL));
        mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        drawPaintGlow.setAntiAlias(true);
        drawPaintGlow.setPathEffect(new CornerPathEffect(100));
        drawPaintGlow.setStyle(Paint.Style.STROKE);
        drawPaintGlow.setStrokeJoin(Paint.Join.ROUND);
        drawPaintGlow.setStrokeCap(Paint.Cap.ROUND);
        drawPaintGlow.setMaskFilter(new BlurMaskFilter(17, BlurMaskFilter.Blur.NORMAL));
        drawPaintGlow.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        mPaintLazer.setAntiAlias(true);
        mPaintLazer.setStyle(Paint.Style.STROKE);
        mPaintLazer.setStrokeJoin(Paint.Join.ROUND);
        mPaintLazer.setStrokeCap(Paint.Cap.ROUND);
        mPaintLazer.setColor(Color.WHITE);
        // A blur of 1 only softens the edge of the white core.
        mPaintLazer.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
        mPaintLazer.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        mPaintLazerRainBow.setAntiAlias(true);
        mPaintLazerRainBow.setStyle(Paint.Style.STROKE);
        mPaintLazerRainBow.setStrokeJoin(Paint.Join.ROUND);
        mPaintLazerRainBow.setStrokeCap(Paint.Cap.ROUND);
        mPaintLazerRainBow.setColor(Color.WHITE);
        mPaintLazerRainBow.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
        mPaintLazerRainBow.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        // A small corner radius keeps types 3, 5 and 8 sharp while still rounding their joins.
        drawPaint.setPathEffect(new CornerPathEffect(10));

        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeCap(Paint.Cap.ROUND);
        // Shape outlines keep a fixed 4 px width whatever the brush size.
        shapePaint.setStrokeWidth(4);

        // Must come last, because it sets widths on the paints created above.
        setDefaultBrushSize();
    }

    /**
     * Adds a type 7 point near the touch, shifted by width / 60 or width / 50 on both axes with
     * one random sign, so it moves along a 45 degree diagonal. For width 1080 the shift is 18 or
     * 21 px. It needs currentPoints to be allocated, which the touch handler does before any call.
     */
    public void changePosition() {
        int offsetChoice = random.nextInt(2);
        int x = 0;
        switch (offsetChoice) {
            case 0:
                x = width / 60;
                break;
            case 1:
                x = width / 50;
                break;
        }

        if (random.nextBoolean()) {
            currentPoints.add(new DrawPoint(mX + x, mY + x, randomSizeType,shapeImg));
        } else {
            currentPoints.add(new DrawPoint(mX - x, mY - x, randomSizeType,shapeImg));
        }
    }
    /**
     * Outlines one shape centered at (centerX, centerY); onDraw passes each point's
     * getRandomSizeType() as size. Cases 0 to 2 use 0.6 × size as the radius or half-side, while
     * cases 3 and 5 to 10 put their vertices on a circle of radius size / 2. Because y grows
     * downward, 270 degrees is the top vertex. An unknown shapeType draws nothing.
     */
    public void drawShape(Canvas canvas, int shapeType, float centerX,
                          float centerY, int size) {
        Log.d("TOUCH_TEST", "drawShape: " + shapeType);
        switch (shapeType) {
            case 0:
                // A size of 108 gives a radius of 64.8.
                float radius = size * 0.6f;
                canvas.drawCircle(centerX, centerY, radius, shapePaint);
                break;
            case 1:
                // Rounded half-side; a size of 108 gives 65, so the square is 130 px wide.
                int half = Math.round(size * 0.6f);
                canvas.drawRect(centerX - half, centerY - half, centerX + half,
                        centerY + half, shapePaint);
                break;
            case 2:
                int halfSide = Math.round(size * 0.6f);
                if (shapePath == null) {
                    shapePath = new Path();
                }
                shapePath.reset();
                // Isosceles triangle inside the same square as case 1: the base runs along the
                // bottom edge and the apex sits at the top middle.
                shapePath.moveTo(centerX - halfSide, centerY + halfSide);

                shapePath.lineTo(centerX, centerY - halfSide);

                shapePath.lineTo(centerX + halfSide, centerY + halfSide);

                shapePath.close();

                canvas.drawPath(shapePath, shapePaint);
                break;
            case 3:

                if (shapePath == null) {
                    shapePath = new Path();
                }

                // radius is declared in case 0 but is in scope for the whole switch, so it is only
                // assigned here. size / 2 is integer division, so 107 gives 53.
                radius = size / 2;
                //star, drawn by joining every second pentagon corner
                shapePath.reset();
                // Visiting the pentagon corners at 198, 342, 126, 270 and 54 degrees skips every
                // other corner, so the closed path is a five-point star with crossing edges.
                shapePath.moveTo((float) (centerX + radius * Math.cos(Math.toRadians(198))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(198))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(342))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(342))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(126))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(126))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(270))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(270))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(54))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(54))));

                shapePath.close();

                canvas.drawPath(shapePath, shapePaint);
                break;
            case 4:
                halfSide = Math.round(size * 0.6f);
                if (shapePath == null) {
                    shapePath = new Path();
                }
                // A quarter of the rounded 0.6 × size; 108 gives 65 and then 32, so each arm
                // reaches 96 px above and below the center.
                halfSide = halfSide / 2;
                shapePath.reset();
                // Two closed four-point loops through the center, mirror images left to right, so
                // together they form a crossed figure.
                shapePath.moveTo(centerX, centerY);

                shapePath.lineTo(centerX - halfSide, centerY + halfSide);

                shapePath.lineTo(centerX - halfSide, centerY + halfSide * 3);

                shapePath.lineTo(centerX + halfSide, centerY - halfSide * 3);

                shapePath.lineTo(centerX + halfSide, centerY - halfSide);

                shapePath.close();

                shapePath.moveTo(centerX, centerY);

                shapePath.lineTo(centerX + halfSide, centerY + halfSide);

                shapePath.lineTo(centerX + halfSide, centerY + halfSide * 3);

                shapePath.lineTo(centerX - halfSide, centerY - halfSide * 3);

                shapePath.lineTo(centerX - halfSide, centerY - halfSide);

                shapePath.close();
                canvas.drawPath(shapePath, shapePaint);
                break;
            case 5:

                if (shapePath == null) {
                    shapePath = new Path();
                }

                // Vertices 120 degrees apart starting at the top, which makes an equilateral
                // triangle on the circle rather than the square-based one in case 2.
                radius = size / 2;
                shapePath.reset();
                shapePath.moveTo((float) (centerX + radius * Math.cos(Math.toRadians(270))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(270))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(30))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(30))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(150))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(150))));
                shapePath.close();
                canvas.drawPath(shapePath, shapePaint);
                break;
            case 6:

                if (shapePath == null) {
                    shapePath = new Path();
                }
                // Steps of 72 degrees starting at the top vertex.
                radius = size / 2;
                //pentagon
                shapePath.reset();
                shapePath.moveTo((float) (centerX + radius * Math.cos(Math.toRadians(270))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(270))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(342))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(342))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(54))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(54))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(126))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(126))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(198))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(198))));
                shapePath.close();
                canvas.drawPath(shapePath, shapePaint);
                break;
            case 7:

                if (shapePath == null) {
                    shapePath = new Path();
                }
                radius = size / 2;
                //hexagon
                shapePath.reset();
                // Steps of 60 degrees starting at the right-hand vertex, which gives flat top and
                // bottom edges.
                shapePath.moveTo((float) (centerX + radius * Math.cos(Math.toRadians(0))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(0))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(60))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(60))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(120))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(120))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(180))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(180))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(240))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(240))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(300))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(300))));
                shapePath.close();
                canvas.drawPath(shapePath, shapePaint);
                break;
            case 8:
                if (shapePath == null) {
                    shapePath = new Path();
                }
                radius = size / 2;
                //octagon
                shapePath.reset();
                // Steps of 45 degrees offset by 22.5, so every edge on the top, bottom and sides
                // is axis-aligned.
                shapePath.moveTo((float) (centerX + radius * Math.cos(Math.toRadians(337.5f))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(337.5f))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(22.5f))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(22.5f))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(67.5f))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(67.5f))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(112.5f))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(112.5f))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(157.5f))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(157.5f))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(202.5f))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(202.5f))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(247.5f))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(247.5f))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(292.5f))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(292.5f))));
                shapePath.close();
                canvas.drawPath(shapePath, shapePaint);
                break;
            case 9:
                if (shapePath == null) {
                    shapePath = new Path();
                }
                radius = size / 2;
                //nonagon
                shapePath.reset();
                // Steps of 40 degrees starting at the top vertex.
                shapePath.moveTo((float) (centerX + radius * Math.cos(Math.toRadians(270))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(270))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(310))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(310))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(350))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(350))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(30))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(30))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(70))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(70))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(110))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(110))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(150))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(150))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(190))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(190))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(230))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(230))));
                shapePath.close();
                canvas.drawPath(shapePath, shapePaint);
                break;
            case 10:
                if (shapePath == null) {
                    shapePath = new Path();
                }
                radius = size / 2;
                //decagon
                shapePath.reset();
                // Steps of 36 degrees from 252, so the edge between 252 and 288 degrees is flat
                // across the top.
                shapePath.moveTo((float) (centerX + radius * Math.cos(Math.toRadians(252))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(252))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(288))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(288))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(324))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(324))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(0))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(0))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(36))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(36))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(72))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(72))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(108))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(108))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(144))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(144))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(180))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(180))));
                shapePath.lineTo((float) (centerX + radius * Math.cos(Math.toRadians(216))),
                        (float) (centerY + radius * Math.sin(Math.toRadians(216))));
                shapePath.close();
                canvas.drawPath(shapePath, shapePaint);
                break;
        }
    }

    /**
     * Spacing rule for type 7 stamps. It returns true when no point exists yet, or when the touch
     * is more than border away from the last stored point on at least one axis. Distances are
     * truncated to int first. With border 90 and the last point at (100, 100), a touch at (150,
     * 180) gives 50 and 80, both within range, so false; a touch at (200, 120) gives a diffX of
     * 100, so true.
     */
    public boolean isItOkToDraw() {
        if (currentPoints != null && currentPoints.size() > 0) {
            DrawPoint lastPoint = (DrawPoint) currentPoints.get(currentPoints.size() - 1);
            int diffX = (int) Math.abs(lastPoint.getX() - mX);
            int diffY = (int) Math.abs(lastPoint.getY() - mY);


            Log.d("dsds", "border: " + border + " diffX: " + diffX + " diffY: " + diffY);
            if (diffX <= border && diffY <= border) {
                Log.d("dsds", "isItOkToDraw: false");
                return false;
            } else {
                Log.d("dsds", "isItOkToDraw: true");
                return true;
            }
        } else {
            Log.d("dsds", "isItOkToDraw: true");
            return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Refreshes the size-derived values from the view on every frame, replacing the screen
        // size set in the constructor.
        width = getWidth();
        height = getHeight();
        border = (width / 12);

        canvas.drawColor(Color.BLACK);   //canvas
        for (Iterator it = drawHistory.iterator(); it.hasNext(); ) {
            DrawPath action = (DrawPath) it.next();
            // Only type 4 adds to this path, so it is cleared for every entry to keep segments
            // from leaking between strokes.
            drawPathRainBow.reset();
            // Changes only mPaintLazer and only for types 0, 1 and 2, which are the only entries
            // that use it.
            setPathEffect(action.getType());// Setup path effect according to type
            mPaintMain.setColor(action.getColor());
            // Types 0, 1 and 2 draw the same way, halo first and core second; they differ only in
            // the core pattern chosen by setPathEffect just above.
            if(action.getType()==0) {
                canvas.drawPath(action.getPath(), mPaintMain);
                canvas.drawPath(action.getPath(), mPaintLazer);
            }else {
                if (action.getType() == 2) {
                    canvas.drawPath(action.getPath(), mPaintMain);
                    canvas.drawPath(action.getPath(), mPaintLazer);
                } else if (action.getType() == 1) {
                    canvas.drawPath(action.getPath(), mPaintMain);
                    canvas.drawPath(action.getPath(), mPaintLazer);
                } else if (action.getType() == 7) {
                    // Each stamp is tinted with the stroke color using SRC_ATOP, which recolors
                    // the drawable's opaque pixels. Its half-size follows randomSizeType: 0 gives
                    // width / 30, 1 gives / 16, 2 gives / 24 and 3 gives / 46, so a width of 1080
                    // gives 36, 67, 45 and 23 px. Any other value draws nothing.
                    for (DrawPoint dp : action.getDrawPoints()) {
                        Drawable dr = action.getPicture();
                        dr.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(action.getColor(), BlendModeCompat.SRC_ATOP));
                        switch (dp.getRandomSizeType()) {
                            case 1:
                                dr.setBounds((int) dp.getX() - width / 16, (int) dp.getY() - width / 16, (int) dp.getX() + width / 16, (int) dp.getY() + width / 16);
                                dr.draw(canvas);
                                break;
                            case 2:
                                dr.setBounds((int) dp.getX() - width / 24, (int) dp.getY() - width / 24, (int) dp.getX() + width / 24, (int) dp.getY() + width / 24);
                                dr.draw(canvas);
                                break;
                            case 3:
                                dr.setBounds((int) dp.getX() - width / 46, (int) dp.getY() - width / 46, (int) dp.getX() + width / 46, (int) dp.getY() + width / 46);
                                dr.draw(canvas);
                                break;
                            case 0:
                                dr.setBounds((int) dp.getX() - width / 30, (int) dp.getY() - width / 30, (int) dp.getX() + width / 30, (int) dp.getY() + width / 30);
                                dr.draw(canvas);
                                break;
                        }

                    }
                } else if (action.getType() == 4) {
                    // Segment i runs from point i - 1 to point i and is drawn only when the stroke
                    // has a path at index i; colorIndex wraps at 12. Each path is filled, stroked
                    // and reset within the same frame, so it is empty again when the next frame
                    // starts.
                    int colorIndex = 0;

                    for (int i = 1; i < action.getDrawPoints().size(); i++) {
                        DrawPoint point1 = action.getDrawPoints().get(i - 1);
                        DrawPoint point2 = action.getDrawPoints().get(i);
                        ArrayList<Path> arrayList = action.getPathList();

                        if (i < arrayList.size()) {
                            if (colorIndex >= rainbowColors.length) {
                                colorIndex = 0;
                            }

                            drawPaintGlow.setColor(rainbowColors[colorIndex]);
                            colorIndex += 1;

                            drawPathRainBow.moveTo(point1.getX(), point1.getY());
                            drawPathRainBow.lineTo(point2.getX(), point2.getY());


                            arrayList.get(i).moveTo(point1.getX(), point1.getY());
                            arrayList.get(i).lineTo(point2.getX(), point2.getY());

                            canvas.drawPath(arrayList.get(i), drawPaintGlow);
                            arrayList.get(i).reset();
                        }

                    }
                    // The whole polyline is stroked once more with the thin white core.
                    canvas.drawPath(drawPathRainBow, mPaintLazerRainBow);

                } else if (action.getType() == 3) {
                    // Same segment walk as type 4, but with the sharp drawPaint and no white core.
                    int colorIndex = 0;

                    for (int i = 1; i < action.getDrawPoints().size(); i++) {
                        DrawPoint point1 = action.getDrawPoints().get(i - 1);
                        DrawPoint point2 = action.getDrawPoints().get(i);
                        ArrayList<Path> arrayList = action.getPathList();

                        if (i < arrayList.size()) {
                            if (colorIndex >= rainbowColors.length) {
                                colorIndex = 0;
                            }

                            drawPaint.setColor(rainbowColors[colorIndex]);
                            colorIndex += 1;

                            arrayList.get(i).moveTo(point1.getX(), point1.getY());
                            arrayList.get(i).lineTo(point2.getX(), point2.getY());

                            canvas.drawPath(arrayList.get(i), drawPaint);
                            arrayList.get(i).reset();
                        }

                    }

                } else if (action.getType() == 6) {

                    // This local shadows the field, so each saved stroke keeps the outline it was
                    // drawn with.
                    int shapeType = action.getShape();
                    shapePaint.setColor(action.getColor());
                    for (DrawPoint point : action.getDrawPoints()) {
                        drawShape(canvas, shapeType, point.getX(), point.getY(), point.getRandomSizeType());
                    }
                } else if (action.getType() == 5) {
                    drawPaint.setColor(action.getColor());
                    canvas.drawPath(action.getPath(), drawPaint);
                } else if (action.getType() == 8) {
                    drawPaint.setColor(action.getColor());
                    canvas.drawPath(action.getPath(), drawPaint);
                }
            }
        }

        // the stroke that is still being drawn
        if (!strokeEnded) {
            drawPathRainBow.reset();
            setPathEffect(DRAW_TYPE);
            mPaintMain.setColor(MyConstant.DRAW_COLOR);
            // drawPath holds everything that ACTION_DOWN and ACTION_MOVE have added so far.
            if ((DRAW_TYPE == 0) || (DRAW_TYPE == 2) || (DRAW_TYPE == 1)) {
                canvas.drawPath(drawPath, mPaintMain);
                canvas.drawPath(drawPath, mPaintLazer);
            } else if (DRAW_TYPE == 7 && drawHistory != null) {
                // Stamps the current shapeImg with the same half-sizes as saved type 7 strokes.
                for (DrawPoint point : (ArrayList<DrawPoint>) currentPoints) {
                    shapeImg.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(MyConstant.DRAW_COLOR, BlendModeCompat.SRC_ATOP));
                    switch (point.getRandomSizeType()) {
                        case 1:
                            shapeImg.setBounds((int) point.getX() - width / 16, (int) point.getY() - width / 16, (int) point.getX() + width / 16, (int) point.getY() + width / 16);
                            shapeImg.draw(canvas);
                            break;
                        case 2:
                            shapeImg.setBounds((int) point.getX() - width / 24, (int) point.getY() - width / 24, (int) point.getX() + width / 24, (int) point.getY() + width / 24);
                            shapeImg.draw(canvas);
                            break;
                        case 3:
                            shapeImg.setBounds((int) point.getX() - width / 46, (int) point.getY() - width / 46, (int) point.getX() + width / 46, (int) point.getY() + width / 46);
                            shapeImg.draw(canvas);
                            break;
                        case 0:
                            shapeImg.setBounds((int) point.getX() - width / 30, (int) point.getY() - width / 30, (int) point.getX() + width / 30, (int) point.getY() + width / 30);
                            shapeImg.draw(canvas);
                            break;
                    }

                }
            } else if (DRAW_TYPE == 4) {
                int colorIndex = 0;

                for (int i = 1; i < currentPoints.size(); i++) {
                    if (i < currentPaths.size()) {

                        DrawPoint point1 = (DrawPoint) currentPoints.get(i - 1);
                        DrawPoint point2 = (DrawPoint) currentPoints.get(i);

                        if (colorIndex >= rainbowColors.length) {
                            colorIndex = 0;
                        }

                        mPaintMain.setColor(rainbowColors[colorIndex]);
                        colorIndex += 1;

                        drawPathRainBow.moveTo(point1.getX(), point1.getY());
                        drawPathRainBow.lineTo(point2.getX(), point2.getY());


                        ((Path) currentPaths.get(i)).moveTo(point1.getX(), point1.getY());
                        ((Path) currentPaths.get(i)).lineTo(point2.getX(), point2.getY());

                        canvas.drawPath((Path) currentPaths.get(i), mPaintMain);
                        ((Path) currentPaths.get(i)).reset();
                    }
                }
                canvas.drawPath(drawPathRainBow, mPaintLazerRainBow);

            } else if (DRAW_TYPE == 3) {
                int colorIndex = 0;

                for (int i = 1; i < currentPoints.size(); i++) {
                    if (i < currentPaths.size()) {
                        DrawPoint point1 = (DrawPoint) currentPoints.get(i - 1);
                        DrawPoint point2 = (DrawPoint) currentPoints.get(i);

                        if (colorIndex >= rainbowColors.length) {
                            colorIndex = 0;
                        }

                        drawPaint.setColor(rainbowColors[colorIndex]);
                        colorIndex += 1;

                        ((Path) currentPaths.get(i)).moveTo(point1.getX(), point1.getY());
                        ((Path) currentPaths.get(i)).lineTo(point2.getX(), point2.getY());

                        canvas.drawPath((Path) currentPaths.get(i), drawPaint);
                        ((Path) currentPaths.get(i)).reset();
                    }
                }
            } else if (DRAW_TYPE == 6) {
                shapePaint.setColor(MyConstant.DRAW_COLOR);
                for (DrawPoint point : (ArrayList<DrawPoint>) currentPoints) {
                    drawShape(canvas, shapeType, point.getX(), point.getY(), point.getRandomSizeType());
                }
            } else if (DRAW_TYPE == 5) {
                drawPaint.setColor(MyConstant.DRAW_COLOR);
                canvas.drawPath(drawPath, drawPaint);
            } else if (DRAW_TYPE == 8) {
                // Black regardless of DRAW_COLOR, matching how type 8 strokes are saved.
                drawPaint.setColor(Color.BLACK);
                canvas.drawPath(drawPath, drawPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        MyConstant.onSizeCalled++;
        border = w / 12;
        if (MyConstant.onSizeCalled < 2) {

            if (MyConstant.drawWidth == 0 || MyConstant.drawHeight == 0) {
                MyConstant.drawWidth = 700;
                MyConstant.drawHeight = 700;
            }
            if (canvasBitmap == null) {
                canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawCanvas = new Canvas(canvasBitmap);
            }

            MyConstant.drawWidth = w;
            MyConstant.drawHeight = h;

            // One int per view pixel, so a 1080 × 1600 view allocates 1,728,000 entries.
            MyConstant.pixels = new int[MyConstant.drawWidth * MyConstant.drawHeight];
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        MyConstant.eraseX = touchX;
        MyConstant.eraseY = touchY;

        //detect user touch
        int action = event.getAction();
        // Runs before the switch, so the lists exist even if a stroke's first event is a move.
        if (strokeEnded) {
            strokeEnded = false;
            currentPoints = new ArrayList();
            currentPaths = new ArrayList();
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Drawn from 0 to 3; it sets the stamp size of the next type 7 point.
                randomSizeType = random.nextInt(4);
                mX = event.getX();
                mY = event.getY();

                mPaintMain.setStrokeWidth(MyConstant.BRUSH_SIZE);
                setPathEffect(DRAW_TYPE);

                // Rainbow mode gives each new stroke a random color from mColoursList and writes
                // it to the shared DRAW_COLOR.
                if (MyConstant.IS_RAINBOW_COLOR_SELECTED) {
                    Random rand = new Random();
                    randomColorIndex = rand.nextInt(mColoursList.size());
                    MyConstant.DRAW_COLOR = mColoursList.get(getColorIndex());
                }

                // types 0, 1, 2, 5 and 8 are drawn as a single path
                if (DRAW_TYPE == 0 || DRAW_TYPE == 1 || DRAW_TYPE == 2 || DRAW_TYPE == 5 || DRAW_TYPE == 8) {
                    // The eraser paints the halo and the core in black1 at ERASER_WIDTH instead of
                    // the brush size.
                    if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
                        int color = ContextCompat.getColor(getContext(), R.color.black1);
                        mPaintMain.setColor(color);
                        mPaintLazer.setColor(color);
                        mPaintMain.setStrokeWidth(MyConstant.ERASER_WIDTH);

                    } else if (MyConstant.IS_RAINBOW_COLOR_SELECTED) {
                        mPaintLazer.setColor(Color.WHITE);
                        mPaintMain.setColor(MyConstant.DRAW_COLOR);
                        Log.d("COLOR_TEST", "onTouchEvent:DOWN " + MyConstant.DRAW_COLOR);
                    } else {
                        // Applies the chosen color and then the brush widths.
                        setPathColor(MyConstant.DRAW_COLOR);
                        setBrushSize();
                    }
                    // Starts the path at the touch point so that the quadTo calls in ACTION_MOVE
                    // have an origin.
                    drawPath.moveTo(touchX, touchY);

                } else if (DRAW_TYPE == 7) {
                    // The list is empty at this point, so the first stamp always passes the
                    // spacing check.
                    if (isItOkToDraw()) {
                        changePosition();
                    }
                } else if (DRAW_TYPE == 4) {
                    // Point and path are added together to keep their indexes paired; path 0 is
                    // never drawn, because segments start at index 1.
                    currentPoints.add(new DrawPoint(touchX, touchY));
                    currentPaths.add(new Path());
                } else if (DRAW_TYPE == 3) {
                    currentPoints.add(new DrawPoint(touchX, touchY));
                    currentPaths.add(new Path());
                } else if (DRAW_TYPE == 6) {
                    currentPoints.add(new DrawPoint(touchX, touchY, shapeSize));
                }


                // Touching the canvas closes the host activity's color picker when it is open.
                if (activity != null) activity.closePickerIfOpen(true);
                break;
            case MotionEvent.ACTION_MOVE:
                randomSizeType = random.nextInt(4);
                mX = event.getX();
                mY = event.getY();

                // The eraser paint is applied again on every move; otherwise setBrushSize restores
                // the brush widths on each move.
                if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
                    int color = ContextCompat.getColor(getContext(), R.color.black1);
                    mPaintMain.setColor(color);
                    mPaintLazer.setColor(color);
                    mPaintMain.setStrokeWidth(MyConstant.ERASER_WIDTH);
                } else {
                    setBrushSize();
                    invalidate();
                }

                if (DRAW_TYPE == 0 || DRAW_TYPE == 1 || DRAW_TYPE == 2
                        || DRAW_TYPE == 5 || DRAW_TYPE == 8) {

                    float dx = Math.abs(touchX - mX);
                    float dy = Math.abs(touchY - mY);
                    if (dx >= 0 || dy >= 0) {
                        // mX and mY were set to this event's position above, so the control point
                        // and end point both land on the touch point.
                        drawPath.quadTo(mX, mY, (touchX + mX) / 2, (touchY + mY) / 2);
                        mX = touchX;
                        mY = touchY;
                    } else {
                        checkExtraDrawing();
                    }
                } else {
                    if (DRAW_TYPE == 7) {
                        if (isItOkToDraw()) {
                            changePosition();
                        }
                    } else if (DRAW_TYPE == 4) {
                        currentPoints.add(new DrawPoint(touchX, touchY));
                        currentPaths.add(new Path());
                    } else if (DRAW_TYPE == 3) {
                        currentPoints.add(new DrawPoint(touchX, touchY));
                        currentPaths.add(new Path());
                    } else if (DRAW_TYPE == 6) {

                        Log.d("TOUCH_TEST", "onTouchEvent: "+DRAW_TYPE);
                        currentPoints.add(new DrawPoint(touchX, touchY, shapeSize));
                    }

                    // Trims the live point list and applies the caps after each appended point.
                    checkExtraDrawing();

                }

                break;
            case MotionEvent.ACTION_UP:
                // Runs for every type, but only the path types save drawPath below.
                drawPath.lineTo(mX, mY);
                Log.d("COLOR_TEST", "onTouchEvent:UP " + MyConstant.DRAW_COLOR);

                if (DRAW_TYPE == 0 || DRAW_TYPE == 1
                        || DRAW_TYPE == 2 || DRAW_TYPE == 5) {
                    // Types 0, 1, 2 and 5 are saved with the stroke color; type 8 is handled
                    // separately.
                    drawHistory.add(new DrawPath(drawPath, MyConstant.DRAW_COLOR, DRAW_TYPE));
                } else if (DRAW_TYPE == 7) {
                    // Stores the drawable in use now, so a later setShapeImg call does not affect
                    // this stroke.
                    drawHistory.add(new DrawPath(currentPoints, MyConstant.DRAW_COLOR, shapeImg, DRAW_TYPE));
                } else if (DRAW_TYPE == 4) {
                    // The fields are set to null below and fresh lists are made for the next
                    // stroke, so later touches never add to the lists passed here.
                    drawHistory.add(new DrawPath(currentPoints, currentPaths, DRAW_TYPE));
                    rainbowGlowCount++;
                } else if (DRAW_TYPE == 3) {
                    drawHistory.add(new DrawPath(currentPoints, currentPaths, DRAW_TYPE));
                    rainbowCount++;
                } else if (DRAW_TYPE == 6) {

                    drawHistory.add(new DrawPath(currentPoints, MyConstant.DRAW_COLOR, shapeType, DRAW_TYPE));
                    shapeCount++;
                } else if (DRAW_TYPE == 8) {
                    drawHistory.add(new DrawPath(drawPath, Color.BLACK, DRAW_TYPE));
                }
                // A fresh Path replaces drawPath so that the next stroke never extends the object
                // handed to DrawPath.
                drawPath = new Path();
                strokeEnded = true;
                currentPoints = null;
                currentPaths = null;
                // Called after the counter increment, so the 16th type 6 stroke removes the oldest
                // one and the count stays at 15.
                checkExtraDrawing();
                break;
            default:
                return false;
        }

        // Each handled event redraws the whole view.
        invalidate();
        return true;
    }

    /**
     * Takes effect from the next touch event; the live stroke is not reset.
     */
    public void setDRAW_TYPE(int DRAW_TYPE) {
        this.DRAW_TYPE = DRAW_TYPE;
    }

    /**
     * Ignored in rainbow mode, because ACTION_DOWN picks the color there. Otherwise it writes the
     * shared DRAW_COLOR and sets the halo and core widths from BRUSH_SIZE.
     */
    public void setPathColor(int color) {
        if (!MyConstant.IS_RAINBOW_COLOR_SELECTED) {
            MyConstant.DRAW_COLOR = color;
            mPaintLazer.setColor(Color.WHITE);
            mPaintMain.setColor(color);
            mPaintMain.setStrokeWidth(MyConstant.BRUSH_SIZE);
            mPaintLazer.setStrokeWidth(MyConstant.BRUSH_SIZE / 3.0f);
            mPaintLazerRainBow.setStrokeWidth(MyConstant.BRUSH_SIZE / 3.0f);
        }
    }

    /**
     * Changes only mPaintLazer's pattern. Type 1 gets dots, type 2 gets dashes sized by
     * MyConstant.TYPE_GLOW_RADIUS, and type 0 gets a plain rounded core. Any other type leaves the
     * last effect in place.
     */
    public void setPathEffect(int type) {
        if (type == 1) {
            // dotted core: circles stamped along the path
            Path path = new Path();
            path.addCircle(0.0f, 0.0f, MyConstant.TYPE_GLOW_RADIUS, Path.Direction.CCW);

            int dist = 35;
            if (MyConstant.TYPE_GLOW_RADIUS == MyConstant.TYPE_GLOW_RADIUS1) {
                dist = 15;
            } else if (MyConstant.TYPE_GLOW_RADIUS == MyConstant.TYPE_GLOW_RADIUS2) {
                dist = 20;
            } else if (MyConstant.TYPE_GLOW_RADIUS == MyConstant.TYPE_GLOW_RADIUS3) {
                dist = 35;
            } else {
                dist = 20;
            }
            // Stamps the circle every dist px starting 20 px along the path, rotating it to follow
            // the direction; radius 1 gives 15 px spacing, radius 2 gives 20 and radius 3 gives
            // 35.
            PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(path, dist, 20, PathDashPathEffect.Style.ROTATE);
            mPaintLazer.setPathEffect(pathDashPathEffect);

        } else if (type == 2) {
            // dashed core
            if (MyConstant.TYPE_GLOW_RADIUS == MyConstant.TYPE_GLOW_RADIUS1) {
                // Four equal intervals give the same pattern as two: 15 px on, 15 px off.
                float[] intervals3 = new float[]{15.0f, 15.0f, 15.0f, 15.0f};
                DashPathEffect dashPathEffect3 = new DashPathEffect(intervals3, 0);
                mPaintLazer.setPathEffect(dashPathEffect3);
            } else if (MyConstant.TYPE_GLOW_RADIUS == MyConstant.TYPE_GLOW_RADIUS2) {
                float[] intervals2 = new float[]{25.0f, 25.0f, 25.0f, 25.0f};
                DashPathEffect dashPathEffect2 = new DashPathEffect(intervals2, 0);
                mPaintLazer.setPathEffect(dashPathEffect2);
            } else if (MyConstant.TYPE_GLOW_RADIUS == MyConstant.TYPE_GLOW_RADIUS3) {
                float[] intervals = new float[]{35.0f, 35.0f, 35.0f, 35.0f};
                DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);
                mPaintLazer.setPathEffect(dashPathEffect);
            } else {
                float[] intervals = new float[]{15.0f, 15.0f, 15.0f, 15.0f};
                DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);
                mPaintLazer.setPathEffect(dashPathEffect);
            }

        } else if (type == 0) {
            mPaintLazer.setPathEffect(new CornerPathEffect(100));
        }
    }

    /**
     * The live type 7 preview uses the new drawable at once, while saved strokes keep the one they
     * stored at ACTION_UP.
     */
    public void setShapeImg(Drawable shapeImg) {
        this.shapeImg = shapeImg;
    }

    /**
     * Applies to the live type 6 stroke, including points already stamped.
     */
    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * Removes the newest entry of any type. The rainbow and shape counters used for the caps are
     * lowered to match.
     */
    public void undo() {
        if (drawHistory.size() > 0) {
            int type = ((DrawPath) drawHistory.remove(drawHistory.size() - 1)).getType();
            if (type == 3) {
                rainbowCount--;
            } else if (type == 4) {
                rainbowGlowCount--;
            } else if (type == 6) {
                shapeCount--;
            }
            // Redraw only when something was actually removed.
            invalidate();
        }
    }
}
