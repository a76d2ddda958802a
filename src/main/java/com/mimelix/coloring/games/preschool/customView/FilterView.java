package com.mimelix.coloring.games.preschool.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The finished picture of DrawActivity2 and LandscapeDrawActivity2: the picture stretched over
 * the view, a filter bitmap tiled over it, and a frame bitmap stretched on top. A null filter or
 * frame shows none.
 */
public class FilterView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint filterPaint = new Paint();
    private final RectF bounds = new RectF();
    private Bitmap picture, frame;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPicture(Bitmap picture) {
        this.picture = picture;
        invalidate();
    }

    public void setFilter(Bitmap filter) {
        filterPaint.setShader(filter == null ? null
                : new BitmapShader(filter, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        invalidate();
    }

    public void setFrame(Bitmap frame) {
        this.frame = frame;
        invalidate();
    }

    /** Back to the bare picture: no filter, no frame. */
    public void reset(Bitmap picture) {
        setFilter(null);
        setFrame(null);
        setPicture(picture);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawColor(Color.WHITE);
        if (picture != null) {
            canvas.drawBitmap(picture, null, bounds, paint);
        }
        if (filterPaint.getShader() != null) {
            canvas.drawRect(bounds, filterPaint);
        }
        if (frame != null) {
            canvas.drawBitmap(frame, null, bounds, paint);
        }
    }
}
