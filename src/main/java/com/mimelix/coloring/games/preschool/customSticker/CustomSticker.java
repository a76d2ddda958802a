package com.mimelix.coloring.games.preschool.customSticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimelix.coloring.games.preschool.databinding.CustomStickerBinding;

/**
 * A sticker floating over a drawing until it is dropped into it. Dragging it moves it, the rotate
 * handle turns it about its centre, the scale handle sizes it, del deletes it and drop drops it.
 * The listener gets the sticker's index in its parent and removes it from there. Its place is
 * the top-left of the size x size picture in the parent, as the drawings keep baked stickers.
 */
@SuppressLint("ViewConstructor")
public class CustomSticker extends FrameLayout {
    private static final int MIN_SIZE = 40;

    public interface OnEventChangeListener {
        void onDelete(int childIndex);

        void onDrop(int childIndex);
    }

    private final CustomStickerBinding binding;
    private final int drawableId;
    private int size;
    private float angle;
    // Null until the sticker is put in a parent, which then centres it.
    private Point point;
    private OnEventChangeListener listener;
    // Touch start, in screen px, and the values it changes.
    private float downX, downY, startAngle, startDistance;
    private int startX, startY, startSize;

    public CustomSticker(Context context, int size, int res) {
        this(context, size, res, null, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public CustomSticker(Context context, int size, int res, Point point, float angle) {
        super(context);
        this.drawableId = res;
        this.size = size;
        this.point = point == null ? null : new Point(point);
        this.angle = angle;
        // Only as big as its content, whatever the parent, so it turns about its picture's centre.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = CustomStickerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.stickerImage.setImageResource(res);
        binding.stickerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        applySize();
        setRotation(angle);
        binding.del.setOnClickListener(v -> {
            int index = indexInParent();
            if (index >= 0 && listener != null) listener.onDelete(index);
        });
        binding.drop.setOnClickListener(v -> dropSticker());
        binding.rotate.setOnTouchListener((v, e) -> turn(e));
        binding.scale.setOnTouchListener((v, e) -> resize(e));
    }

    public void addOnEventChangeListener(OnEventChangeListener listener) {
        this.listener = listener;
    }

    /** Hands the sticker to onDrop; a sticker no longer in a parent (deleted) is left alone. */
    public void dropSticker() {
        int index = indexInParent();
        if (index >= 0 && listener != null) listener.onDrop(index);
    }

    public int getDrawableId() {
        return drawableId;
    }

    public float getCurrentAngle() {
        return angle;
    }

    public int getSize() {
        return size;
    }

    public Point getPoints() {
        return point == null ? new Point() : new Point(point);
    }

    private int indexInParent() {
        return getParent() instanceof ViewGroup ? ((ViewGroup) getParent()).indexOfChild(this) : -1;
    }

    private void applySize() {
        ViewGroup.LayoutParams lp = binding.stickerImage.getLayoutParams();
        lp.width = size;
        lp.height = size;
        binding.stickerImage.setLayoutParams(lp);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (point == null && getParent() instanceof View) {
            View parent = (View) getParent();
            point = new Point((parent.getWidth() - size) / 2, (parent.getHeight() - size) / 2);
        }
    }

    // Just the picture and its margin for the handles: the layout's handles, pinned to the
    // parent's edges, would otherwise spread it over all the room it is offered.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MarginLayoutParams lp = (MarginLayoutParams) binding.stickerImage.getLayoutParams();
        super.onMeasure(MeasureSpec.makeMeasureSpec(size + lp.leftMargin + lp.rightMargin, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size + lp.topMargin + lp.bottomMargin, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    // Puts the view so that its picture's top-left is at point.
    private void place() {
        if (point == null) return;
        View image = binding.stickerImage;
        View root = binding.getRoot();
        setX(point.x - root.getLeft() - image.getLeft());
        setY(point.y - root.getTop() - image.getTop());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (point == null) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getRawX();
            downY = e.getRawY();
            startX = point.x;
            startY = point.y;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            point.set(startX + Math.round(e.getRawX() - downX), startY + Math.round(e.getRawY() - downY));
            place();
        }
        return true;
    }

    private boolean turn(MotionEvent e) {
        if (point == null) return false;
        float a = angleTo(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startAngle = angle - a;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            angle = (startAngle + a) % 360;
            setRotation(angle);
        }
        return true;
    }

    private boolean resize(MotionEvent e) {
        if (point == null) return false;
        float d = distanceTo(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDistance = Math.max(d, 1);
            startSize = size;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int newSize = Math.max(MIN_SIZE, Math.round(startSize * d / startDistance));
            // The centre stays where it is.
            point.offset((size - newSize) / 2, (size - newSize) / 2);
            size = newSize;
            applySize();
        }
        return true;
    }

    // The sticker's centre on the screen.
    private float[] centre() {
        int[] parentOnScreen = new int[2];
        ((View) getParent()).getLocationOnScreen(parentOnScreen);
        return new float[]{parentOnScreen[0] + point.x + size / 2f, parentOnScreen[1] + point.y + size / 2f};
    }

    private float angleTo(MotionEvent e) {
        float[] c = centre();
        return (float) Math.toDegrees(Math.atan2(e.getRawY() - c[1], e.getRawX() - c[0]));
    }

    private float distanceTo(MotionEvent e) {
        float[] c = centre();
        return (float) Math.hypot(e.getRawX() - c[0], e.getRawY() - c[1]);
    }
}
