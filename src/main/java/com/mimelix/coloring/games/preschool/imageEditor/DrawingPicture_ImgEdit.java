/*
 * Renders and edits a coloring page: onDraw paints the background kidBitmap stretched over the
 * view, then each recorded stroke, the stroke in progress, an optional texture overlay, and
 * finally the stickers. Touches either draw freehand strokes (when isDraw is true) or pick up a
 * sticker (when it is false); a picked sticker is removed and its drawable, size, point and
 * rotation go to the listener. Finished strokes are kept as PathPoints in paths, and Undo and Redo
 * move them between paths and undonePaths. Brush color, size and pattern are read from static
 * state in MyConstant and ImageEditorActivity.
 */
package com.mimelix.coloring.games.preschool.imageEditor;

import android.content.Context;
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
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.customSticker.StickerNew;

import java.util.ArrayList;

public class DrawingPicture_ImgEdit extends View {
    private Paint drawPaint, circlePaint;
    private Path drawPath;
    /**
     * Created in onSizeChanged; finished strokes are also drawn into it through drawCanvas, but
     * onDraw repaints from paths, which is why Undo and Redo change what is shown.
     */
    public Bitmap canvasBitmap;
    private Canvas drawCanvas;
    private Bitmap textureBitmap = null;
    private ArrayList<StickerNew> mStickers = new ArrayList<>();
    /**
     * Index of the most recently added sticker, or -1 after a sticker has been picked up.
     */
    int stickerIndex = -1;
    int brushSize = 20;
    int viewWidth = 0;
    int viewHeight = 0;
    Matrix stickerMatrix = new Matrix();
    Rect clipBounds = null;
    private ArrayList<PathPoints> paths = new ArrayList<PathPoints>();
    private ArrayList<PathPoints> undonePaths = new ArrayList<PathPoints>();
    ImageEditorActivity activity;
    /**
     * Drawn stretched over the whole view; while it is non-null, ACTION_UP returns before the
     * isDraw reset.
     */
    public Bitmap kidBitmap;
    private OnStickerTouchListener onStickerTouchListener;
    /**
     * Chooses the touch mode: true draws strokes, false picks stickers; setTexture sets it false
     * and ACTION_UP sets it back once no stickers remain.
     */
    public boolean isDraw;
    RectF canvasRect;
    MyMediaPlayer soundPlayer;
    Paint bitmapPaint;

    public DrawingPicture_ImgEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view must be inflated inside an ImageEditorActivity, otherwise this cast throws
        // ClassCastException.
        activity = (ImageEditorActivity) context;
        setupDrawing();
        isDraw = true;
        canvasRect = new RectF();
        soundPlayer = new MyMediaPlayer(context);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cleanUp();
    }

    private void setDefaultBrushSize() {
        // Writes the shared brush size, so strokes read 20 from MyConstant until something else
        // changes it.
        MyConstant.BRUSH_SIZE = brushSize;
        drawPaint.setStrokeWidth(brushSize);
    }

    /**
     * The last touch point, used as the control point for the next curve segment.
     */
    private float mX, mY;

    private void setupDrawing() {
        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds the joints between the short curve segments with a radius of 10 pixels.
        drawPaint.setPathEffect(new CornerPathEffect(10));

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.BLACK);
        setDefaultBrushSize();
    }

    /**
     * Stack order: with paths [A, B], Undo gives paths [A] and undonePaths [B], and Redo puts B
     * back, giving [A, B].
     */
    public void Redo() {
        if (undonePaths.size() > 0) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            invalidate();

        }
    }

    public void Undo() {
        if (paths.size() > 0) {
            undonePaths.add(paths.remove(paths.size() - 1));
            invalidate();
        }
    }

    /**
     * A drawable of 0 is ignored. The resource is scaled to a size-by-size square and appended as
     * the top-most sticker.
     */
    public void addNewSticker(int drawable, float rotation, int size, Point point) {
        if (drawable != 0) {
            Log.d("dsds", "drawable: " + drawable);
            Log.d("dsds", "rotation: " + rotation);
            Log.d("dsds", "size: " + size);
            Log.d("dsds", "point.x: " + point.x);
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), drawable);
            Bitmap scaledSticker = Bitmap.createScaledBitmap(bitmap, size, size, false);
            // createScaledBitmap can return the same instance when no scaling is needed, so the
            // source is recycled only when a new bitmap was made.
            if (scaledSticker != bitmap) bitmap.recycle();
            StickerNew sn = new StickerNew(drawable, point, size);
            sn.setRotation(rotation);
            sn.setBitmap(scaledSticker);
            mStickers.add(sn);
            Log.d("dsds", "size: " + mStickers.size());
            stickerIndex = mStickers.size() - 1;
            invalidate();
        }
    }

    public void addOnStickerTouchListener(OnStickerTouchListener onStickerTouchListener) {
        this.onStickerTouchListener = onStickerTouchListener;
    }

    public interface OnStickerTouchListener {

        void onStickerTouched(int drawable, int size, Point point, float rotation);
    }
    public void cleanUp() {
        paths.clear();
        undonePaths.clear();
    }

    /**
     * Looks the drawable up by name and returns a shader that repeats its image in both
     * directions.
     */
    public BitmapShader getPattern(String pattern_Name) {
        System.err.println("color cliked inside pattern");
        invalidate();
        Bitmap bitmap = null;
        // fetching drawable number
        int imageResource = getResources().getIdentifier(pattern_Name, "drawable", activity.getPackageName());
        bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
        BitmapShader mShader = null;
        mShader = new BitmapShader(bitmap,
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return mShader;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Before layout the view has no size, so nothing is drawn.
        if (viewWidth == 0 && viewHeight == 0)
            return;
        canvasRect.set(0, 0, viewWidth, viewHeight);
        if (kidBitmap != null)
            canvas.drawBitmap(kidBitmap, null, canvasRect, null);

        // Each stroke is replayed with its own color and width; pattern strokes get a tiled
        // shader, and the others have the shader cleared so an earlier pattern does not carry
        // over.
        for (PathPoints p : paths) {
            drawPaint.setColor(p.getColor());
            drawPaint.setStrokeWidth(p.getBrush_width());
            if (p.isIs_Pattern()) {
                drawPaint.setShader(getPattern(p.getPattern_Name()));
                canvas.drawPath(p.getPath(), drawPaint);
            } else {
                drawPaint.setShader(null);
                canvas.drawPath(p.getPath(), drawPaint);
            }

        }

        // The stroke in progress uses the current global color, brush size and pattern.
        if (ImageEditorActivity.ispatternClicked) {
            drawPaint.setColor(MyConstant.DRAW_COLOR);
            drawPaint.setStrokeWidth(MyConstant.BRUSH_SIZE);
            drawPaint.setShader(getPattern(ImageEditorActivity.pattern));
            canvas.drawPath(drawPath, drawPaint);
        } else {
            drawPaint.setColor(MyConstant.DRAW_COLOR);
            drawPaint.setStrokeWidth(MyConstant.BRUSH_SIZE);
            drawPaint.setShader(null);
            canvas.drawPath(drawPath, drawPaint);

        }

        if (textureBitmap != null) {
            // Drawn over the strokes at the origin; setTexture has already scaled it to the view
            // size.
            canvas.drawBitmap(textureBitmap, 0, 0, null);
        }
        // Stickers are drawn in list order, so later ones cover earlier ones. Each one is
        // translated to its point and rotated about its center: with point (100, 50) and size 40,
        // it turns about (120, 70).
        for (int i = 0; i < mStickers.size(); i++) {
            StickerNew sn = mStickers.get(i);
            stickerMatrix.setTranslate((sn.point).x, (sn.point).y);
            stickerMatrix.postRotate(sn.rotation, (sn.point).x + (sn.size / 2), (sn.point).y + (sn.size / 2));
            canvas.drawBitmap(sn.bitmap, stickerMatrix, sn.paint);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The counter is static, so only the first size change does the setup below; later size
        // changes keep the existing bitmap and pixel buffer.
        MyConstant.onSizeCalled++;
        viewWidth = w;
        viewHeight = 0;
        if (MyConstant.onSizeCalled < 2) {
            if (MyConstant.drawWidth == 0 || MyConstant.drawHeight == 0) {
                MyConstant.drawWidth = 700;
                MyConstant.drawHeight = 700;
            }
            //setting up canvas and drawing of editor view
            if (canvasBitmap == null) {
                canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawCanvas = new Canvas(canvasBitmap);
            }
            //setting up width and height
            MyConstant.drawWidth = w;
            MyConstant.drawHeight = h;
            // One int per pixel, so 1080 by 1500 gives 1,620,000 entries.
            MyConstant.pixels = new int[MyConstant.drawWidth * MyConstant.drawHeight];
            System.err.println("  MyConstant.pixels:" + MyConstant.pixels.length);
            // Called after the pixel buffer and sizes are set, so the activity sees the current
            // dimensions.
            ImageEditorActivity.getImageEditorActivity().insertBitmap();
        }
    }
    public void onStickerTouched(int drawable, int size, Point point, float rotation) {
        if (onStickerTouchListener != null) {
            onStickerTouchListener.onStickerTouched(drawable, size, point, rotation);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        // Every touch position is stored in shared state, whatever the mode.
        MyConstant.eraseX = touchX;
        MyConstant.eraseY = touchY;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (!isDraw) {
                    // Searched from the last sticker to the first, so the top-most sticker under
                    // the finger wins; it is removed from the view and reported through the
                    // listener.
                    for (int i = mStickers.size() - 1; i >= 0; i--) {
                        if (mStickers.get(i).contains((int) touchX, (int) touchY)) {
                            StickerNew sn = mStickers.get(i);
                            onStickerTouched(sn.drawable, sn.size, sn.point, sn.rotation);
                            mStickers.remove(i);
                            stickerIndex = -1;
                            break;
                        }
                    }
                }
                if (isDraw) {
                    mX = event.getX();
                    mY = event.getY();
                    drawPaint.setStrokeWidth(MyConstant.BRUSH_SIZE);
                    System.err.println("test--4");
                    setPathColor(MyConstant.DRAW_COLOR);
                    System.err.println("test--5");
                    drawPath.moveTo(touchX, touchY);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isDraw) {
                    float dx = Math.abs(touchX - mX);
                    float dy = Math.abs(touchY - mY);
                    if (dx >= 0 || dy >= 0) {
                        // Smooths the stroke: the previous point is the control point and the
                        // curve ends at the midpoint, so (10, 10) followed by (20, 30) curves to
                        // (15, 20).
                        drawPath.quadTo(mX, mY, (touchX + mX) / 2, (touchY + mY) / 2);
                        mX = touchX;
                        mY = touchY;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                try {
                    if (isDraw) {
                        activity.mediaPlayer.playColorRandomSound();
                        drawPath.lineTo(mX, mY);
                        // Any exception in this block, including a missing drawCanvas, is printed
                        // and then the event falls through to the mode check.
                        drawCanvas.drawPath(drawPath, drawPaint);
                        if (ImageEditorActivity.ispatternClicked) {
                            // The Path object itself is stored, so a new Path is created right
                            // after to keep the next stroke from changing the recorded one.
                            paths.add(new PathPoints(drawPath, MyConstant.DRAW_COLOR, MyConstant.BRUSH_SIZE, true, ImageEditorActivity.pattern));
                        } else {
                            paths.add(new PathPoints(drawPath, MyConstant.DRAW_COLOR, MyConstant.BRUSH_SIZE, false, null));
                        }
                        drawPath = new Path();
                        drawPath.reset();
                        if (kidBitmap != null) {
                            invalidate();
                            return true;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Returns to drawing mode once every sticker has been picked up.
                if (mStickers.isEmpty()) {
                    isDraw = true;
                }
                break;
            default:
                // Other actions are not consumed and do not redraw.
                return false;
        }
        invalidate();

        return true;

    }

    public void setPathColor(int newColor) {
        System.err.println("color cliked inside color");
        // Clears any pattern so the stroke shows the plain color.
        drawPaint.setShader(null);
        drawPaint.setColor(newColor);
    }

    public void setPattern(String pattern_Name) {
        System.err.println("color cliked inside pattern");
        invalidate();
        Bitmap bitmap = null;
        // fetching drawable number
        int imageResource = getResources().getIdentifier(pattern_Name, "drawable", activity.getPackageName());
        bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
        BitmapShader mShader = new BitmapShader(bitmap,
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        drawPaint.setColor(Color.WHITE);
        // From here drawPaint fills with the tiled pattern image instead of a solid color.
        drawPaint.setShader(mShader);
    }

    /**
     * An empty name removes the texture; any other name is scaled to the current view size. Either
     * way the view switches to sticker mode, and exceptions are only printed.
     */
    public void setTexture(String filter) {
        try {
            if (!filter.equals("")) {
                // fetching drawable number
                int imageResource = getResources().getIdentifier(filter, "drawable", activity.getPackageName());
                Bitmap filterBitmap = BitmapFactory.decodeResource(getResources(), imageResource);
                textureBitmap = Bitmap.createScaledBitmap(filterBitmap, getWidth(), getHeight(), false);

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
     * Clears the strokes, the undo history and the background, and wipes the backing bitmap to
     * transparent; this needs onSizeChanged to have created drawCanvas first.
     */
    public void startNew() {
        cleanUp();
        kidBitmap = null;
        drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        invalidate();
    }
}
