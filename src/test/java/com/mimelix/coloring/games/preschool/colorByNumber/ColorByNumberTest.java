/*
 * Robolectric tests of the colour-by-number grid and page. The grid test writes a downloaded
 * page's outline and colour template into the app's coloring_bynumber folder. It then checks that
 * an unpaid user sees locks, that a long press opens purchase, and which indexNo each cell sends
 * once SharedPreference records a buy choice. The page test waits for a background scan of the
 * template to fill the palette. It then taps points of the picture and reads pixels back to check
 * fills, delete, and that the last fill starts bubbleView, whose run closes the page.
 */
package com.mimelix.coloring.games.preschool.colorByNumber;

import static com.mimelix.coloring.games.preschool.Screen.tap;
import static com.mimelix.coloring.games.preschool.Screen.pixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.IapActivity;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorByNumberTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the main-looper tasks that are due now, without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Takes the oldest activity intent the app started, or null if none is left. Each call
        // consumes one, so a later call sees the next.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void gridLocksPagesForAnUnpaidUserAndOpensThemOnceBought() throws Exception {
        // A page downloaded earlier: its outline and its colour template.
        File dir = app.getDir("coloring_bynumber", 0);
        // Blank 60×60 PNGs under the names 6.png and 6color.png. With them the grid lists six
        // cells; only the count, the locks and the numbering are checked, not the pictures.
        for (String name : new String[]{"6.png", "6color.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        CBNGridActivity grid = Robolectric.buildActivity(CBNGridActivity.class).setup().get();
        idle();
        RecyclerView cells = grid.findViewById(R.id.grid_view);
        assertEquals(6, cells.getAdapter().getItemCount());
        // Position 2, the third cell, carries a visible lock while no purchase is stored.
        View lock = cells.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        // A plain click only shows the longpress hint toast; a long press opens IapActivity.
        lock.performClick();
        assertEquals(app.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
        lock.performLongClick();
        assertEquals(IapActivity.class.getName(), nextStarted().getComponent().getClassName());

        // After a buy choice of 1, rebinding the cells hides the lock, and clicking position 2
        // sends indexNo 3 (position plus one).
        SharedPreference.setBuyChoise(app, 1);
        cells.getAdapter().notifyDataSetChanged();
        idle();
        View third = cells.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, third.findViewById(R.id.lock).getVisibility());
        third.performClick();
        Intent page = nextStarted();
        assertEquals(ColorByNumberActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("indexNo", 0));
        // Past the bundled pages the number comes from the file name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Position 5 is the downloaded page, so its indexNo comes from 6.png and is 6.
        cells.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(6, nextStarted().getIntExtra("indexNo", 0));
    }

    @Test
    public void rightColourFillsItsRegionWrongOneDoesNotAndAFullPageCloses() throws Exception {
        Intent intent = new Intent(app, ColorByNumberActivity.class).putExtra("indexNo", 1);
        ColorByNumberActivity page = Robolectric.buildActivity(ColorByNumberActivity.class, intent).setup().get();
        // The template is scanned on its own thread, which posts the palette and the numbers.
        for (int i = 0; i < 200 && page.colorAdapter.getItemCount() < 4; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(4, page.colorAdapter.getItemCount());
        // A click on window followed by 3 s of clock brings the palette into view.
        page.findViewById(R.id.window).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView palette = page.findViewById(R.id.color_palette_recycler);
        assertEquals(View.VISIBLE, palette.getVisibility());

        ColorMatchingPage picture = page.matchingPage;
        // Both coordinates of each point are scaled by the width; for example, region 1 is tapped
        // at (0.28w, 0.35w).
        float w = picture.getWidth();
        // One point in each of cbnpx1's four regions, in the order the scan numbers them.
        float[][] regions = {{0.9f, 0.14f}, {0.28f, 0.35f}, {0.74f, 0.26f}, {0.65f, 0.67f}};
        // Colour 1 is chosen at first: the circle of colour 2 stays white.
        tap(picture, regions[1][0] * w, regions[1][1] * w);
        assertEquals(Color.WHITE, pixel(picture, regions[1][0] * w, regions[1][1] * w));
        // Delete clears a filled region and the count of fills.
        tap(picture, regions[0][0] * w, regions[0][1] * w);
        // Colour 1 is selected, so region 0 takes colors.get(0). The double cast unboxes the list
        // entry so the int overload of assertEquals is used.
        assertEquals((int) (Integer) page.colors.get(0), pixel(picture, regions[0][0] * w, regions[0][1] * w));
        page.findViewById(R.id.cbn_del_btn).performClick();
        assertEquals(Color.WHITE, pixel(picture, regions[0][0] * w, regions[0][1] * w));
        assertEquals(0, page.filledCount);
        // For each n, choosing swatch n and tapping region n fills that region with colour n. Only
        // the fourth fill (n == 3) completes the page and makes bubbleView visible.
        for (int n = 0; n < 4; n++) {
            palette.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.color_code).performClick();
            idle();
            tap(picture, regions[n][0] * w, regions[n][1] * w);
            assertEquals((int) (Integer) page.colors.get(n), pixel(picture, regions[n][0] * w, regions[n][1] * w));
            assertEquals(n == 3, page.bubbleView.getVisibility() == View.VISIBLE);
        }
        // The bubbles rise (the surface's game loop calls update) until all are gone; then the page closes.
        idle();
        // Capped at 5000 updates so a page that never closes fails the assertion instead of
        // hanging.
        for (int i = 0; i < 5000 && !page.isFinishing(); i++) {
            page.bubbleView.update();
        }
        assertTrue(page.isFinishing());
        assertFalse(page.bubbleView.getVisibility() == View.VISIBLE);

        // The palette's back button leaves the page.
        page = Robolectric.buildActivity(ColorByNumberActivity.class, intent).setup().get();
        page.findViewById(R.id.cbn_back_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
