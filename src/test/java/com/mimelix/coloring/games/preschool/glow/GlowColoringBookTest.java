package com.mimelix.coloring.games.preschool.glow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.GalleryActivity;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.coloring.DrawActivity2;
import com.mimelix.coloring.games.preschool.coloring.DrawActivityGlow;
import com.mimelix.coloring.games.preschool.coloring.GridActivityColoringBookGlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The glow coloring book: the grid of glow pictures and DrawActivityGlow's glowing canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlowColoringBookTest {

    static {
        // BannerAd measures the activity's display, which Robolectric gives only to activity contexts.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @Before
    public void reset() {
        MyConstant.selectedImageFromBitmap = null;
        MyConstant.fromGridActivityColoringBook = false;
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A straight stroke across the view at height y, a finger move every 25 px. */
    static void stroke(View v, float x1, float x2, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x1, y);
        for (float x = x1; x < x2; x += 25) {
            touch(v, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(v, MotionEvent.ACTION_MOVE, x2, y);
        touch(v, MotionEvent.ACTION_UP, x2, y);
        idle(1100);
    }

    static Bitmap shot(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** True when the pixel is mostly the given colour's hue: a glow of that colour on black. */
    static boolean glowOf(int pixel, int color) {
        float[] a = new float[3], b = new float[3];
        Color.colorToHSV(pixel, a);
        Color.colorToHSV(color, b);
        return a[2] > 0.25f && a[1] > 0.5f && Math.abs(a[0] - b[0]) < 20;
    }

    static void clickCell(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle(1100);
    }

    private DrawActivityGlow startDrawing() {
        DrawActivityGlow a = Robolectric.buildActivity(DrawActivityGlow.class).setup().get();
        idle(100);
        return a;
    }

    @Test
    public void gridOpensPictureAsGlowingOutline() {
        GridActivityColoringBookGlow grid = Robolectric.buildActivity(GridActivityColoringBookGlow.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.grid_view);
        assertEquals(MyConstant.bitmapGlowIds.length, list.getAdapter().getItemCount());
        grid.findViewById(R.id.gallery).performClick();
        assertEquals(GalleryActivity.class.getName(), next().getComponent().getClassName());

        // Cell 8 stands for another app: a tap asks for a long press, which opens the store.
        list.scrollToPosition(8);
        idle(100);
        clickCell(list, 8, R.id.imageView);
        assertEquals(grid.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
        list.findViewHolderForAdapterPosition(8).itemView.performLongClick();
        assertTrue(next().getDataString().contains("details?id="));
        assertFalse(grid.isFinishing());

        list.scrollToPosition(1);
        idle(100);
        clickCell(list, 1, R.id.imageView);
        assertTrue(grid.isFinishing());
        assertEquals(DrawActivityGlow.class.getName(), next().getComponent().getClassName());
        Bitmap page = shot(startDrawing().findViewById(R.id.draw));
        // The picture's dark lines turn white on the black page.
        int white = 0, black = 0;
        for (int x = 0; x < page.getWidth(); x += 4) {
            for (int y = 0; y < page.getHeight(); y += 4) {
                int p = page.getPixel(x, y);
                if (Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200) white++;
                if (p == Color.BLACK) black++;
            }
        }
        assertTrue(white > 300);
        assertTrue(black > white * 5);
    }

    @Test
    public void strokeWithChosenPenAndColourGlowsThenUndoTakesItAway() {
        DrawActivityGlow a = startDrawing();
        clickCell(a.findViewById(R.id.horizontal_recycler_view), 5, R.id.ripple);
        a.findViewById(R.id.image).performClick();
        View draw = a.findViewById(R.id.draw);
        stroke(draw, 100, 600, 300);
        int blue = a.getColor(R.color.d_color6);
        Bitmap b = shot(draw);
        for (int x = 150; x < 550; x += 50) {
            assertTrue("x " + x, glowOf(b.getPixel(x, 300 + 8), blue));
        }
        a.findViewById(R.id.undo).performClick();
        assertEquals(Color.BLACK, shot(draw).getPixel(300, 308));
    }

    @Test
    public void tickTakesTheDrawingToDrawActivity2() {
        DrawActivityGlow a = startDrawing();
        View draw = a.findViewById(R.id.draw);
        stroke(draw, 100, 600, 300);
        a.findViewById(R.id.tick).performClick();
        assertEquals(DrawActivity2.class.getName(), next().getComponent().getClassName());
        assertEquals(draw.getWidth(), MyConstant.myart.getWidth());
        assertEquals(shot(draw).getPixel(350, 308), MyConstant.myart.getPixel(350, 308));
    }

    @Test
    public void eraserRainbowAndSizesFollowTheirRules() {
        GridActivityColoringBookGlow grid = Robolectric.buildActivity(GridActivityColoringBookGlow.class).setup().get();
        clickCell(grid.findViewById(R.id.grid_view), 1, R.id.imageView);
        DrawActivityGlow a = startDrawing();
        View draw = a.findViewById(R.id.draw);
        Bitmap before = shot(draw);

        // The eraser paints the page black but leaves the picture's outline on top.
        stroke(draw, 20, 700, 150);
        a.findViewById(R.id.eraser).performClick();
        stroke(draw, 20, 700, 150);
        Bitmap erased = shot(draw);
        for (int x = 20; x < 700; x += 10) {
            assertEquals(before.getPixel(x, 150), erased.getPixel(x, 150));
        }

        // A strip colour leaves the eraser for the pen; the rainbow then gives each stroke a
        // colour of its own, not the strip's.
        clickCell(a.findViewById(R.id.horizontal_recycler_view), 0, R.id.ripple);
        a.findViewById(R.id.rainbow).performClick();
        idle(1100);
        stroke(draw, 100, 600, 450);
        int p = shot(draw).getPixel(350, 458);
        assertNotEquals(Color.BLACK, p);
        assertFalse(glowOf(p, a.getColor(R.color.d_color1)));

        // The large brush paints a wider glow than the small one.
        a.findViewById(R.id.pen).performClick();
        a.findViewById(R.id.brush_large).performClick();
        assertEquals(MyConstant.TYPE_GLOW_RADIUS3, MyConstant.TYPE_GLOW_RADIUS);
        stroke(draw, 100, 600, 600);
        Bitmap sizes = shot(draw);
        assertTrue(thickness(sizes, 350, 600) > thickness(sizes, 350, 450) + 8);
    }

    /** Lit pixels in the column x within 45 px of y. */
    static int thickness(Bitmap b, int x, int y) {
        int n = 0;
        for (int i = y - 45; i <= y + 45; i++) {
            if (Color.red(b.getPixel(x, i)) + Color.green(b.getPixel(x, i)) + Color.blue(b.getPixel(x, i)) > 60) n++;
        }
        return n;
    }

    @Test
    public void backAsksToSave() throws Exception {
        DrawActivityGlow a = startDrawing();
        a.onBackPressed();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(R.id.cross).performClick();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(a.isFinishing());
        assertEquals(GridActivityColoringBookGlow.class.getName(), next().getComponent().getClassName());
    }
}
