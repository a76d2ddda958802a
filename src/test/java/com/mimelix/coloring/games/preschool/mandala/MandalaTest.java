/*
 * Robolectric tests for the mandala drawing screen, run with native graphics. tick() presses the
 * tick button, which starts DrawActivity2 and leaves the current picture in MyConstant.myart. Each
 * test takes one such snapshot, acts on the screen, and takes a second snapshot to compare pixels.
 * One test draws a stroke in a chosen colour; the other drops a sticker into the picture and saves
 * it through the back dialog.
 */
package com.mimelix.coloring.games.preschool.mandala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.coloring.DrawActivity2;
import com.mimelix.coloring.games.preschool.customSticker.CustomSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MandalaTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MandalaActivity start() {
        MandalaActivity activity = Robolectric.buildActivity(MandalaActivity.class).setup().get();
        // Runs the tasks posted during setup, so the views are laid out with real sizes before the
        // tests measure and touch them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Tick: the picture goes to DrawActivity2 in MyConstant.myart. */
    private Bitmap tick(MandalaActivity activity) {
        // 1.1 s of looper time passes before each tick, letting pending delayed work run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.tick).performClick();
        assertEquals(DrawActivity2.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        return MyConstant.myart;
    }

    private static int changed(Bitmap a, Bitmap b) {
        int count = 0;
        // Samples every second pixel in both directions, a quarter of all pixels. b must be at
        // least as large as a.
        for (int y = 0; y < a.getHeight(); y += 2) {
            for (int x = 0; x < a.getWidth(); x += 2) {
                count += a.getPixel(x, y) != b.getPixel(x, y) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void aStrokeInTheChosenColourChangesThePicture() {
        MandalaActivity activity = start();
        // The drawing view is the container's first child. Index 1 holds a floating sticker while
        // one is being placed.
        View drawView = ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        Bitmap before = tick(activity);

        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        // Picks the second colour in the strip, which must not count as the rainbow colour.
        strip.getChildAt(1).findViewById(R.id.icon).performClick();
        assertFalse(MyConstant.IS_RAINBOW_COLOR_SELECTED);
        float y = drawView.getHeight() * 0.3f;
        long now = SystemClock.uptimeMillis();
        // Eleven events at 30% of the height: down at 10% of the width, then steps of 8%, then up
        // at 10% + 10 × 8% = 90%.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(now, now, action, drawView.getWidth() * (0.1f + 0.08f * i), y, 0);
            drawView.dispatchTouchEvent(e);
            e.recycle();
        }
        Bitmap after = tick(activity);
        assertTrue(changed(before, after) > 500);
        // Beside the stroke's white core, its glow is the chosen red where the page was black.
        int red = 0;
        for (int x = 0; x < after.getWidth(); x++) {
            // Reads the row 7 px below the stroke, where the test expects the glow rather than the
            // white core.
            int was = before.getPixel(x, Math.round(y) + 7), is = after.getPixel(x, Math.round(y) + 7);
            // A pixel counts if it was black before and is now red above 100 and more than twice
            // its green.
            red += was == Color.BLACK && Color.red(is) > 100 && Color.red(is) > 2 * Color.green(is) ? 1 : 0;
        }
        assertTrue(red > 100);
    }

    @Test
    public void aDroppedStickerStaysInThePictureAndBackSavesIt() {
        MandalaActivity activity = start();
        Bitmap before = tick(activity);
        // Idling lets the sticker list fill. Tapping the first sticker adds a CustomSticker as the
        // container's child 1.
        activity.findViewById(R.id.stickers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView stickers = activity.findViewById(R.id.st_recyclerview);
        stickers.getChildAt(0).findViewById(R.id.icon).performClick();
        ViewGroup container = activity.findViewById(R.id.container);
        assertTrue(container.getChildAt(1) instanceof CustomSticker);
        // The tick drops the floating sticker into the picture.
        assertTrue(changed(before, tick(activity)) > 500);
        assertFalse(container.getChildAt(1) instanceof CustomSticker);

        // The gallery files are counted before back is pressed, so the check can show that exactly
        // one new file was saved.
        File[] saved = app.getDir("gallery", 0).listFiles();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertEquals(saved.length + 1, app.getDir("gallery", 0).listFiles().length);
        assertTrue(activity.isFinishing());
    }
}
