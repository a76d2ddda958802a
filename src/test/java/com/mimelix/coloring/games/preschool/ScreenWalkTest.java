/*
 * Walks a 360 by 740 dp xhdpi portrait screen, which is a 720 by 1480 pixel window, by touch:
 * start, German in the language dialog, play, then each clickable game in the menu, passing the
 * rating gate where a game has one. Every screen and dialog on the way goes through
 * assertControlsOnScreen, and every touch goes through touch(), which checks the control before
 * tapping its middle through the window.
 */
package com.mimelix.coloring.games.preschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A phone of 360 by 740 dp, walked by touch from the first start to the first screen of every game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostSurface.class, qualifiers = "w360dp-h740dp-port-xhdpi")
public class ScreenWalkTest {
    private final Host host = new Host();

    @After
    public void close() {
        host.closeAll();
    }

    @Test
    public void fromTheStartEveryControlOnTheWayToEachGameHasASizeLiesOnScreenAndTakesATouch() throws Exception {
        MainActivity a = host.show(MainActivity.class);
        // The clock runs 2000 ms before start is touched and 3000 ms after it, before the language
        // dialog is read.
        Host.idle(2000);
        touch(a.findViewById(R.id.start));
        Host.idle(3000);
        Dialog languages = ShadowDialog.getLatestDialog();
        assertControlsOnScreen(languages.getWindow().getDecorView());
        // Choosing de and confirming with tick closes the dialog and stores the locale under the
        // name_sound pair.
        touch(languages.findViewById(R.id.de));
        touch(languages.findViewById(R.id.tick));
        assertFalse(languages.isShowing());
        assertEquals("de", new SharedPreference("name_sound", "key_sound").getLocale(a));
        assertControlsOnScreen(a.getWindow().getDecorView());

        touch(a.findViewById(R.id.btn_play));
        ScrollView menu = a.findViewById(R.id.scroll_lay);
        // The games are the children of the scroll view's single child; those without a click
        // listener are skipped.
        ViewGroup games = (ViewGroup) menu.getChildAt(0);
        int opened = 0;
        for (int i = 0; i < games.getChildCount(); i++) {
            View game = games.getChildAt(i);
            if (!game.hasOnClickListeners()) continue;
            // Scrolling first brings each game into the window, so the check in touch passes for
            // games below the first screen.
            menu.scrollTo(0, game.getTop()); // the finger scrolls the menu to the game
            touch(game);
            Host.idle(10);
            Intent screen = Host.next();
            assertNotNull(name(game) + " opens nothing", screen);
            // A gated game first yields ReviewPopUpActivity; once it is passed and closed, a
            // second touch yields the game's own screen.
            if (screen.getComponent().getClassName().equals(ReviewPopUpActivity.class.getName())) {
                // A game that asks for a rating first: five stars, and the game opens at the next touch.
                Activity popUp = host.show(ReviewPopUpActivity.class, screen);
                assertControlsOnScreen(popUp.getWindow().getDecorView());
                touch(popUp.findViewById(R.id.action1));
                Dialog rating = ShadowDialog.getLatestDialog();
                assertControlsOnScreen(rating.getWindow().getDecorView());
                touch(rating.findViewById(R.id.yes));
                assertEquals(Intent.ACTION_VIEW, Host.next().getAction());
                host.close(popUp);
                touch(game);
                screen = Host.next();
            }
            // The screen is built from the class name in the intent, which must be an Activity
            // subclass.
            Activity s = host.show(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen);
            assertControlsOnScreen(s.getWindow().getDecorView());
            host.close(s);
            opened++;
        }
        // Exactly 20 clickable games must each open a screen.
        assertEquals(20, opened);
    }

    /** A finger on the middle of the control, given to its window: a covered control doesn't get it. */
    private static void touch(View v) {
        // An unreachable control fails here with its name and geometry, before any tap can go to
        // whatever lies at that point.
        assertOnScreen(v);
        Screen.tapThrough(v, v.getWidth() / 2f, v.getHeight() / 2f);
        Host.idle(100); // the finger is lifted a moment before the next touch
    }

    /** Every shown control with a click listener outside a scrolling list has a size and lies in its window. */
    private static void assertControlsOnScreen(View v) {
        // Non-visible views are skipped along with their whole subtree, as are scrolling
        // containers, whose children may lie outside the window until scrolled.
        if (v.getVisibility() != View.VISIBLE || v instanceof ScrollView || v instanceof RecyclerView
                || v instanceof AdapterView) return;
        // A clickable group is checked itself and its children are still searched.
        if (v.hasOnClickListeners()) assertOnScreen(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                assertControlsOnScreen(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static void assertOnScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        String where = name(v) + " on " + v.getContext().getClass().getSimpleName() + " at " + at[0] + "," + at[1]
                + " " + v.getWidth() + "x" + v.getHeight() + " in " + window.getWidth() + "x" + window.getHeight();
        assertTrue(where, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        // All four edges must fit: at 280,1300 with size 160x90 in 720x1480, 440 ≤ 720 and 1390 ≤
        // 1480 both hold.
        assertTrue(where, at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= window.getWidth()
                && at[1] + v.getHeight() <= window.getHeight());
    }

    private static String name(View v) {
        // A view without an id is named by its class.
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
    }
}
