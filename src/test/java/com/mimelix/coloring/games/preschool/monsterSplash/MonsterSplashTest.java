/*
 * Robolectric tests for the monster splash game, run with native graphics and the HostSurface
 * shadow. The tests step the game by calling update() directly and send touches straight to the
 * view. A tap on a monster removes it and leaves a splat in the draw buffer, which the broom
 * dragged from its bucket then wipes away. The second test counts ten splats for the hint, then
 * checks that the game loop runs by itself once the screen has a surface, and that pausing stops
 * it.
 */
package com.mimelix.coloring.games.preschool.monsterSplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.mimelix.coloring.games.preschool.HostSurface;
import com.mimelix.coloring.games.preschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostSurface.class)
public class MonsterSplashTest {

    private static void touch(MonsterSplashView v, int action, float x, float y) {
        // The down time is 0 and the event time is now.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Runs the game until a new monster has walked into the middle third (its wobble held still). */
    private static Monster walkIn(MonsterSplashView v) {
        // 28 steps let a new monster appear, and the newest one is taken. Its drift and wobble are
        // switched off, so it walks in a steady line until its x lies within the middle third.
        for (int i = 0; i < 28; i++) v.update();
        Monster m = v.monsters.get(v.monsters.size() - 1);
        m.drift = 0;
        m.wobbleInterval = Integer.MAX_VALUE;
        while (m.posX < v.getWidth() / 3f || m.posX > v.getWidth() * 2 / 3f) v.update();
        return m;
    }

    private static void tap(MonsterSplashView v, Monster m) {
        touch(v, MotionEvent.ACTION_DOWN, m.posX, m.posY);
        // One update between down and up lets the game handle the tap before the finger lifts.
        v.update();
        touch(v, MotionEvent.ACTION_UP, m.posX, m.posY);
    }

    private static MonsterSplashView start() {
        return Robolectric.buildActivity(MonsterSplashActivity.class).setup().get().findViewById(R.id.splashView);
    }

    @Test
    public void tappedMonsterLeavesASplatThatTheBroomSweepsAway() {
        MonsterSplashView v = start();
        Monster m = walkIn(v);
        int x = (int) m.posX, y = (int) m.posY;
        tap(v, m);
        assertFalse(m.alive);
        assertFalse(v.monsters.contains(m));
        // The draw buffer now holds a non-transparent splat at the monster's centre.
        assertNotEquals(0, Color.alpha(v.drawBuffer.getPixel(x, y)));

        // The broom is taken from its bucket and dragged over the splat, a little beyond it.
        float bx = v.spongeRect.centerX(), by = v.spongeRect.centerY();
        touch(v, MotionEvent.ACTION_DOWN, bx, by);
        for (int i = 1; i <= 12; i++) {
            touch(v, MotionEvent.ACTION_MOVE, bx + (x - bx) * i / 10f, by + (y - by) * i / 10f);
        }
        // A frame is drawn before the finger lifts. After the lift the splat pixel has alpha 0.
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(v, MotionEvent.ACTION_UP, x, y);
        assertEquals(0, Color.alpha(v.drawBuffer.getPixel(x, y)));
    }

    @Test
    public void tenthSplatShowsTheHintAndTheLoopRunsOnTheSurface() throws Exception {
        MonsterSplashView v = start();
        for (int k = 1; k <= 10; k++) {
            // The hint stays off through the first nine splats and comes on with the tenth.
            assertFalse(v.showHint);
            tap(v, walkIn(v));
        }
        assertEquals(10, v.killCount);
        assertTrue(v.showHint);
        // Touching the broom's bucket hides the hint.
        touch(v, MotionEvent.ACTION_DOWN, v.spongeRect.centerX(), v.spongeRect.centerY());
        assertFalse(v.showHint);
        touch(v, MotionEvent.ACTION_UP, 0, 0);

        // Once the screen has its surface, the game loop spawns monsters by itself; pausing ends it.
        ActivityController<MonsterSplashActivity> c = Robolectric.buildActivity(MonsterSplashActivity.class).setup();
        MonsterSplashView live = c.get().findViewById(R.id.splashView);
        // HostSurface.sync with the decor view hands the screen its surface. Up to 3 s of real
        // time (60 × 50 ms) is allowed for the loop to spawn a monster.
        HostSurface.sync(c.get().getWindow().getDecorView());
        for (int i = 0; i < 60 && live.monsters.isEmpty(); i++) Thread.sleep(50);
        assertFalse(live.monsters.isEmpty());
        c.pause();
        // After pause, and after sync(null), the engine thread is no longer alive.
        HostSurface.sync(null);
        assertFalse(live.engine.isAlive());
        c.get().findViewById(R.id.back).performClick();
        assertTrue(c.get().isFinishing());
    }
}
