/*
 * Checks the half-picture colouring flow. The grid test covers the five bundled pictures, their
 * tap counts, a purchase lock and the intent a cell sends. The page test checks that tapping a
 * right-half region fills it only when the current colour is that of its mirrored left region. The
 * page ends once the number of distinct regions coloured reaches the intent's tap count; it then
 * shows a balloon container, and stepping its bubbles leads the activity to finish. The purchase
 * state lives in SharedPreference and changes between asserts, so the adapter is rebound before it
 * is read again.
 */
package com.mimelix.coloring.games.preschool.halfColoring;

import static com.mimelix.coloring.games.preschool.Screen.tap;
import static com.mimelix.coloring.games.preschool.Screen.pixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HalfColoringTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every task already due on the paused main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridListsTheBundledPicturesWithTheirTapCountsLockedUntilBought() {
        HCGridActivity grid = Robolectric.buildActivity(HCGridActivity.class).setup().get();
        idle();
        RecyclerView cells = grid.findViewById(R.id.recyclerView);
        assertEquals(5, cells.getAdapter().getItemCount());
        // The expected tap counts of the five pictures in grid order; each one is the number of
        // right-half regions the page needs coloured.
        int[] taps = {3, 4, 3, 4, 3};
        for (int i = 0; i < 5; i++) {
            assertEquals(taps[i], HCGridActivity.downloadedItems.get(i).getTapCount());
        }
        View lock = cells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lock);
        // The second picture starts out locked while no purchase is recorded.
        assertEquals(View.VISIBLE, lock.getVisibility());
        // A tap on the lock only shows the longpress toast and starts no activity.
        lock.performClick();
        assertEquals(app.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());

        // Recording buy choice 1 is expected to unlock the cells, and notifyDataSetChanged rebinds
        // them so that the lock's visibility is read fresh.
        SharedPreference.setBuyChoise(app, 1);
        cells.getAdapter().notifyDataSetChanged();
        idle();
        View second = cells.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, second.findViewById(R.id.lock).getVisibility());
        second.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(HalfColoringActivity.class.getName(), page.getComponent().getClassName());
        // Position 1 maps to the name half_img_2, so the names count from one while positions
        // count from zero; the tap count of 4 matches taps[1].
        assertEquals("half_img_2", page.getStringExtra("drawblePath"));
        assertEquals(1, page.getIntExtra("position", -1));
        assertEquals(4, page.getIntExtra("tapCount", 0));
    }

    @Test
    public void aRightRegionTakesOnlyItsMirrorsColourAndTheTapCountFinishesThePage() {
        // The extras copy what the grid sends, and tapCount 3 matches the three right-half regions
        // listed below.
        Intent intent = new Intent(app, HalfColoringActivity.class)
                .putExtra("drawblePath", "half_img_1").putExtra("position", 0).putExtra("tapCount", 3);
        HalfColoringActivity screen = Robolectric.buildActivity(HalfColoringActivity.class, intent).setup().get();
        idle();
        // A click on the curtain starts its removal, and four seconds of looper time let it finish
        // and become GONE.
        screen.curtain.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, screen.curtain.getVisibility());
        HalfColoringPage page = screen.page;
        // The coordinates are given on a 600 px wide picture and scaled by s to the view's width;
        // the same factor is used for y.
        float s = page.getWidth() / 600f;
        // half_img_1's right half: the mirrors of its yellow ellipse, green square and blue ellipse.
        float[][] right = {{460, 167}, {435, 368}, {450, 527}};
        // The palette positions of the mirror colours of the three regions, in the same order as
        // right.
        int[] palettePosition = {2, 3, 4};

        // Red, chosen at first, is not the left ellipse's colour; a tap on the left half colours nothing.
        tap(page, right[0][0] * s, right[0][1] * s);
        // The region stays white because red is not its mirror's colour.
        assertEquals(Color.WHITE, pixel(page, right[0][0] * s, right[0][1] * s));
        tap(page, 40 * s, 300 * s);
        assertEquals(Color.WHITE, pixel(page, 40 * s, 300 * s));

        for (int n = 0; n < 3; n++) {
            RecyclerView palette = screen.colorPalette;
            palette.findViewHolderForAdapterPosition(palettePosition[n]).itemView.findViewById(R.id.color_code).performClick();
            idle();
            tap(page, right[n][0] * s, right[n][1] * s);
            // screen.colors is indexed by palette position, so the filled pixel must equal the
            // swatch that was just clicked.
            assertEquals(screen.colors[palettePosition[n]], pixel(page, right[n][0] * s, right[n][1] * s));
            // The mirror's colour reaches the region's outline and no further.
            assertEquals(Color.WHITE, pixel(page, 580 * s, right[n][1] * s));
            if (n == 0) {
                // Filling a coloured region again does not count towards the tap count.
                tap(page, right[0][0] * s, right[0][1] * s);
            }
            // The container must become visible only after the third distinct region (n == 2); the
            // repeated tap at n == 0 would otherwise have shown it one region early.
            assertEquals(n == 2, screen.balloonContainer.getVisibility() == View.VISIBLE);
        }
        // The bubbles rise (the surface's game loop calls update) until all are gone; then the page closes.
        idle();
        // Each direct update call moves the bubbles by one step, and the cap of 5000 stops the
        // loop if the page never closes.
        for (int i = 0; i < 5000 && !screen.isFinishing(); i++) {
            HalfColoringActivity.getBubbleView(screen).update();
        }
        assertTrue(screen.isFinishing());
        assertFalse(screen.balloonContainer.getVisibility() == View.VISIBLE);
    }
}
