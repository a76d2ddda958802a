/*
 * Robolectric tests of the scratch-colouring screen, run with native graphics so that drawn pixels
 * can be read back. Helpers write a pair of solid-colour PNGs into the app's private picture
 * directory, open the activity and tap the box, then find the scratch view and feed it touch
 * strokes. One test checks that a stroke reveals the red picture under the grey one only where it
 * passed. The other checks the no-network toast, that the box stays shut without pictures, and the
 * reward sequence after a full scratch.
 */
package com.mimelix.coloring.games.preschool.pojo.scratchColoring;

import static com.mimelix.coloring.games.preschool.Screen.pixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.animateView.BubbleView;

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
public class ScratchColoringTest {

    /** A downloaded pair, as DownloadImages saves it. */
    private static void download(String name, int color) throws Exception {
        // Any solid 100×100 image works; only its colour is read back, and PNG keeps that colour
        // exact.
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        // getDir creates the directory if it is absent, so this works on a fresh application.
        File dir = RuntimeEnvironment.getApplication().getDir(DownloadImages.pic_directory, Context.MODE_PRIVATE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static ScratchColoringActivity openBox() {
        ScratchColoringActivity a = Robolectric.buildActivity(ScratchColoringActivity.class).setup().get();
        a.findViewById(R.id.boxContainer).performClick();
        // The main looper is paused, so this runs the work the click posts within the next 600 ms
        // before the activity is handed back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return a;
    }

    private static View scratchView(ScratchColoringActivity a) {
        // The scratchable surface is the container's first child; callers rely on it being there
        // once the box has opened.
        return ((ViewGroup) a.findViewById(R.id.scratchView_container)).getChildAt(0);
    }

    private static void stroke(View v, float x1, float y, float x2) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // All three events carry the same time. DOWN lands at x1, while MOVE and UP land at
            // x2, so each call draws one horizontal line at height y.
            MotionEvent e = MotionEvent.obtain(t, t, action, action == MotionEvent.ACTION_DOWN ? x1 : x2, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void scratchedAreaShowsTheColouredPicture() throws Exception {
        download("1.png", Color.GRAY);
        download("1_c.png", Color.RED);
        ScratchColoringActivity a = openBox();
        View container = a.findViewById(R.id.scratchContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        // With a container 1080 px wide, cx is 540, and the stroke below runs from 440 to 640
        // through the centre.
        int cx = container.getWidth() / 2, cy = container.getHeight() / 2;
        assertEquals(Color.GRAY, pixel(container, cx, cy));

        stroke(scratchView(a), cx - 100, cy, cx + 100);
        assertEquals(Color.RED, pixel(container, cx, cy));
        // A point 150 px under the stroke must stay grey, so the reveal is limited to the area
        // that was touched.
        assertEquals(Color.GRAY, pixel(container, cx, cy + 150));
    }

    @Test
    public void noPictureKeepsTheBoxShutAndAScratchedPictureIsCelebrated() throws Exception {
        // With no network the screen says so as it opens.
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline to the activity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(ScratchColoringActivity.class).setup();
        assertEquals(app.getString(R.string.noInternet), ShadowToast.getTextOfLatestToast());

        ScratchColoringActivity empty = openBox();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.boxContainer).getVisibility());
        assertEquals(empty.getString(R.string.noInternet), ShadowToast.getTextOfLatestToast());

        download("1.png", Color.GRAY);
        download("1_c.png", Color.RED);
        ScratchColoringActivity a = openBox();
        View v = scratchView(a);
        // Rows 60 px apart cover the whole surface. The loop stops early once the view leaves its
        // parent.
        for (int y = 0; y < v.getHeight() && v.getParent() != null; y += 60) {
            stroke(v, 0, y, v.getWidth());
        }
        ViewGroup stars = a.findViewById(R.id.starContainer);
        // Every star, however many there are, must show the filled drawable.
        for (int i = 0; i < stars.getChildCount(); i++) {
            assertEquals(R.drawable.filled_star,
                    shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.lottieView).getVisibility());
        BubbleView bubbles = a.findViewById(R.id.bubbleView);
        assertEquals(View.VISIBLE, bubbles.getVisibility());

        // The bubbles rise and go; then the box is back, shut, for the next picture.
        shadowOf(Looper.getMainLooper()).idle();
        // The bubbles are stepped by hand. The 5000 cap ends the loop even if they never hide.
        for (int i = 0; i < 5000 && bubbles.getVisibility() == View.VISIBLE; i++) bubbles.update();
        assertEquals(View.GONE, bubbles.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.boxContainer).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.scratchContainer).getVisibility());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }
}
