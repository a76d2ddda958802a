/*
 * Robolectric tests for the memory-match board. The cards are the children of a grid that sits
 * inside boardContainer. The private cardFaces array is read by reflection, so a test knows which
 * positions match. A flip is two clicks followed by 1.5 s of clock, after which a pair turns
 * invisible and a miss shows no drawable. Easy deals 12 cards and Hard 20, the mode survives into
 * a new activity, and clearing the board plays confetti and deals a new grid.
 */
package com.mimelix.coloring.games.preschool.memoryMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.mimelix.coloring.games.preschool.HostSurface;
import com.mimelix.coloring.games.preschool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MemoryMatchTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void lottieLoadsAtOnce() {
        // Lottie tasks run right away on the calling thread, so the confetti composition is loaded
        // when the test checks it.
        LottieTask.EXECUTOR = Runnable::run;
    }

    private static MemoryMatchActivity start() {
        MemoryMatchActivity a = Robolectric.buildActivity(MemoryMatchActivity.class).setup().get();
        HostSurface.showWindow(a);
        return a;
    }

    private static ViewGroup grid(Activity a) {
        // The grid is looked up fresh each time, because dealing a new board puts a new grid
        // object in the container.
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.boardContainer)).getChildAt(0);
    }

    private static void flip(ViewGroup grid, int i, int j) {
        grid.getChildAt(i).performClick();
        grid.getChildAt(j).performClick();
        // 1.5 s is enough for the pair to vanish or for a miss to turn back before the next flip.
        idle(1500);
    }

    @Test
    public void pairPopsAwayAndMissFlipsBack() {
        MemoryMatchActivity a = start();
        int[] faces = ReflectionHelpers.getField(a, "cardFaces");
        // pair is the first card after 0 with the same face, and miss is the first card with a
        // different face. Card 0 must have a partner.
        int pair = 1, miss = 1;
        while (faces[pair] != faces[0]) pair++;
        while (faces[miss] == faces[0]) miss++;
        ViewGroup g = grid(a);

        // A miss leaves both cards visible with no drawable again.
        flip(g, 0, miss);
        for (int i : new int[]{0, miss}) {
            assertEquals(View.VISIBLE, g.getChildAt(i).getVisibility());
            assertNull(((ImageView) g.getChildAt(i)).getDrawable());
        }
        // A pair makes both cards INVISIBLE.
        flip(g, 0, pair);
        assertEquals(View.INVISIBLE, g.getChildAt(0).getVisibility());
        assertEquals(View.INVISIBLE, g.getChildAt(pair).getVisibility());
    }

    @Test
    public void aModeSwitchWhileACardTurnsDealsTheNewBoard() {
        MemoryMatchActivity a = start();
        // The switch to Hard deals 20 cards, so card 19 exists. It is clicked, and the mode is
        // switched back while that card is turning.
        a.findViewById(R.id.mode).performClick();
        idle(0);
        grid(a).getChildAt(19).performClick();
        a.findViewById(R.id.mode).performClick();
        idle(1000);
        // One second later the board is the easy one with 12 cards, and not the old board
        // finishing its turn.
        assertEquals(12, grid(a).getChildCount());
    }

    @Test
    public void modeIsKeptAndAFullBoardDealsANewRound() {
        MemoryMatchActivity a = start();
        assertEquals(12, grid(a).getChildCount());
        a.findViewById(R.id.mode).performClick();
        idle(0);
        assertEquals(20, grid(a).getChildCount());
        // A new activity reads the stored mode: it says Hard and deals 20 cards.
        MemoryMatchActivity again = start();
        assertEquals("Hard", ((TextView) again.findViewById(R.id.mode)).getText().toString());
        assertEquals(20, grid(again).getChildCount());
        again.findViewById(R.id.mode).performClick();
        idle(0);

        // All six pairs of the easy board: the confetti plays, then a fresh board is dealt.
        int[] faces = ReflectionHelpers.getField(again, "cardFaces");
        ViewGroup g = grid(again);
        // done marks the cards already matched, so each pair is flipped once. Card j is marked
        // too, so its own turn as i finds nothing.
        boolean[] done = new boolean[faces.length];
        for (int i = 0; i < faces.length; i++) {
            for (int j = i + 1; j < faces.length && !done[i]; j++) {
                if (faces[j] == faces[i]) {
                    flip(g, i, j);
                    done[i] = done[j] = true;
                }
            }
        }
        // After 3 s the confetti has played and is hidden again, and a new grid has been dealt
        // with its cards showing.
        idle(3000);
        LottieAnimationView confetti = again.findViewById(R.id.confetti);
        assertNotNull(confetti.getComposition());
        assertEquals(View.GONE, confetti.getVisibility());
        assertNotSame(g, grid(again));
        assertEquals(View.VISIBLE, grid(again).getChildAt(0).getVisibility());

        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
    }
}
