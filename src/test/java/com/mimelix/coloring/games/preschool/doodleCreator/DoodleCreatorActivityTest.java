/*
 * Tests the doodle creator, in which a grey cover is drawn over a background drawable. Brushes
 * scratch the cover away to show the background, the eraser paints the cover back, and stickers
 * can be placed, baked into the doodle and lifted out again. Before each test the activity is
 * built and the DoodleView is taken as the container's first child; sticker views are added after
 * it. Pixels are checked through Screen.render, and strokes and taps are made with Screen.drag.
 */
package com.mimelix.coloring.games.preschool.doodleCreator;

import static com.mimelix.coloring.games.preschool.Screen.render;
import static com.mimelix.coloring.games.preschool.Screen.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.coloring.DrawActivity2;
import com.mimelix.coloring.games.preschool.customSticker.CustomSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleCreatorActivityTest {
    /**
     * The opaque dark grey of the cover, as it renders before any scratching.
     */
    private static final int GREY = 0xFF424242;
    private DoodleCreatorActivity activity;
    private ViewGroup container;
    private DoodleView doodle;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(DoodleCreatorActivity.class).setup().get();
        container = activity.findViewById(R.id.container);
        // The doodle is child 0, so any sticker view that is added appears at index 1.
        doodle = (DoodleView) container.getChildAt(0);
    }

    @Test
    public void brushesScratchTheCoverAwayToTheBackgroundAndTheEraserPaintsItBack() {
        // Draws the background drawable on its own at the doodle's size, giving the pixel that a
        // fully scratched spot should show.
        Bitmap background = Bitmap.createBitmap(doodle.getWidth(), doodle.getHeight(), Bitmap.Config.ARGB_8888);
        Drawable bg = doodle.getBackground();
        bg.setBounds(0, 0, doodle.getWidth(), doodle.getHeight());
        bg.draw(new Canvas(background));
        assertEquals(GREY, render(doodle).getPixel(300, 300));

        activity.findViewById(R.id.brush3).performClick();
        drag(doodle, 100, 300, 600, 300);
        assertEquals(background.getPixel(300, 300), render(doodle).getPixel(300, 300));
        // Checks that the background is not the cover colour itself, so the comparison above
        // really proves the cover was removed.
        assertNotEquals(GREY, background.getPixel(300, 300));
        // brush3 is 15 px wide: 20 px beside the line the cover stays.
        assertEquals(GREY, render(doodle).getPixel(300, 320));

        activity.findViewById(R.id.eraser).performClick();
        // The eraser retraces the same line, and the cover returns at the line's centre.
        drag(doodle, 100, 300, 600, 300);
        assertEquals(GREY, render(doodle).getPixel(300, 300));
    }

    @Test
    public void stickersDropIntoTheDoodleAndCanBeLiftedAgain_doneTakesTheDoodleOn() {
        // Opening the sticker panel posts work, hence the idle before the list is used.
        activity.findViewById(R.id.stickers).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.st_recyclerview);
        // Tapping a sticker icon closes the panel and adds a CustomSticker to the container after
        // an idle.
        list.getChildAt(0).findViewById(R.id.icon).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.lay_sticker).getVisibility());
        idle();
        CustomSticker sticker = (CustomSticker) container.getChildAt(1);
        // The sticker's centre is its top-left point plus half its size. For example, point (200,
        // 300) with size 100 gives (250, 350).
        int x = sticker.getPoints().x + sticker.getSize() / 2, y = sticker.getPoints().y + sticker.getSize() / 2;

        // Drop bakes the sticker into the doodle and removes its view, leaving only the doodle in
        // the container; the centre pixel is then no longer the cover grey.
        sticker.findViewById(R.id.drop).performClick();
        assertEquals(1, container.getChildCount());
        assertNotEquals(GREY, render(doodle).getPixel(x, y));

        // The stickers tool is still on: a tap on the baked sticker lifts it out of the doodle.
        drag(doodle, x, y, x, y);
        idle();
        assertEquals(GREY, render(doodle).getPixel(x, y));
        assertTrue(container.getChildAt(1) instanceof CustomSticker);

        // Done starts DrawActivity2 and hands over a bitmap as wide as the doodle through
        // MyConstant.myart.
        activity.findViewById(R.id.done).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DrawActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(doodle.getWidth(), MyConstant.myart.getWidth());
    }

    private static void idle() {
        // Runs 100 ms of main-looper time so that posted UI work completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
