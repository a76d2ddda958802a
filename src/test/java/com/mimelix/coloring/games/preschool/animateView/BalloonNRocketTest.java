/*
 * Robolectric tests of Balloon_n_RocketActivity and the BubbleView it places first in
 * balloonContainer. The game comes from the static MyConstant.COlORING_BOOK_ID, set before the
 * activity is built: 100 gives balloons and 101 gives fireworks. The tests step the view by
 * calling update() themselves and inject MotionEvents at a bubble's bounds. Sound checks go
 * through the shadowed SoundPool held inside a mediaPlayer object.
 */
package com.mimelix.coloring.games.preschool.animateView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.mimelix.coloring.games.preschool.Balloon_n_RocketActivity;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BalloonNRocketTest {

    private Balloon_n_RocketActivity activity;

    /**
     * The statics are set before buildActivity because setup reads them. Sound is turned on so
     * that pops and claps are asked for.
     */
    private BubbleView start(int game) {
        MyConstant.COlORING_BOOK_ID = game;
        MyConstant.SOUND_SETTING = MyConstant.SOUND_ON; // as the menu reads it from the settings
        activity = Robolectric.buildActivity(Balloon_n_RocketActivity.class).setup().get();
        return (BubbleView) ((ViewGroup) activity.findViewById(R.id.balloonContainer)).getChildAt(0);
    }

    /** Whether the sound was asked for: its pending load completes and it plays. */
    private static boolean played(Object mediaPlayer, int sound) {
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(mediaPlayer, "soundPool"));
        // Completes the pending load; a sound that was asked for plays only then, so an
        // unrequested one stays unplayed.
        pool.notifyResourceLoaded(sound, true);
        return pool.wasResourcePlayed(sound);
    }

    private static void touch(BubbleView v, int action, float x, float y) {
        // Down time 0 and meta state 0. The event comes from the MotionEvent pool, so it is
        // recycled after dispatch.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void tappedBalloonPops() {
        BubbleView v = start(100);
        v.update();
        Bubble b = (Bubble) v.bubbles.get(0);
        // With no sideways drift, the bubble's centre stays where the touch lands. Updates repeat
        // until its bottom lies in (0, height], that is, placed and fully inside the view.
        b.speedX = 0;
        while (b.bounds.bottom > v.getHeight() || b.bounds.bottom == 0) v.update();
        touch(v, MotionEvent.ACTION_DOWN, b.bounds.centerX(), b.bounds.centerY());
        v.update();
        touch(v, MotionEvent.ACTION_UP, b.bounds.centerX(), b.bounds.centerY());
        assertTrue(b.popped);
        assertTrue(played(v.mediaPlayer, R.raw.bubble_pop));
        // Eleven more updates let the popped bubble finish and leave the bubbles list.
        for (int i = 0; i < 11; i++) v.update();
        assertFalse(v.bubbles.contains(b));
    }

    @Test
    public void balloonsOrFireworksAndARoundEndsInApplause() {
        assertTrue(start(101).bubbleBitmap.sameAs(
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.star_pop_col)));
        BubbleView v = start(100);
        assertTrue(v.bubbleBitmap.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.bubble)));

        // When the last one is gone, the clap plays and a new round rises.
        int updates = 0;
        // Updates run until none are left, capped at 5000, so a round that never ends fails the
        // assertion instead of hanging.
        do {
            v.update();
        } while (v.spawnedCount != 0 && ++updates < 5000);
        assertEquals(0, v.spawnedCount);
        assertTrue(played(ReflectionHelpers.getField(activity, "mediaPlayer"), R.raw.clap));
        // The update after the clap starts the next round with exactly one bubble.
        v.update();
        assertEquals(1, v.bubbles.size());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
