/*
 * Robolectric tests for the learn-to-draw gallery and the drawing screen, run with native graphics
 * so bitmaps hold real pixels that can be counted. Each test builds an activity and drives it with
 * clicks and synthetic touch events. It then moves the paused main looper forward by hand and
 * checks fields, started intents, toasts, played sounds and pixels. The helpers open the cupcake
 * picture with or without the tutorial, step the clock, draw a frame after each touch as the
 * screen would, and count dark ink in a bitmap. setUp and tearDown reset the static sound,
 * purchase and owned-product state, because static state would otherwise carry from one test to
 * the next.
 */
package com.mimelix.coloring.games.preschool.learntodraw;

import static com.mimelix.coloring.games.preschool.Screen.fingers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.PathParser;

import com.azhar.iap_billing.BillingConnector;
import com.mimelix.coloring.games.preschool.GalleryActivity;
import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.MoreAppsActivity;
import com.mimelix.coloring.games.preschool.billing.BillingConstants;
import com.mimelix.coloring.games.preschool.billing.IapBillingManager;
import com.mimelix.coloring.games.preschool.coloring.WorksheetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Native graphics mode is needed for getPixel, getPixels and the ink counts to see what was really
 * drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearnToDrawTest {
    /**
     * The test application, used to read started activities through its shadow and to look up
     * resource names and private directories.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Static settings live for the whole test process, so every test starts with sound on and
        // the buy choice at 0, meaning nothing bought.
        MyConstant.SOUND_SETTING = true;
        SharedPreference.setBuyChoise(app, 0);
    }

    @After
    public void tearDown() {
        // The owned-product list is static on the billing connector, so a product added by one
        // test would unlock pictures in the tests after it.
        BillingConnector.testOwnedProducts.clear();
    }

    // The gallery draws every picture from its paths; a free one opens the drawing screen.
    @Test
    public void galleryShowsThePicturesAndAFreeOneOpens() {
        LearnToDrawGalleryActivity g = Robolectric.buildActivity(LearnToDrawGalleryActivity.class).setup().get();
        // There are 34 pictures, and the check at the end of the loop shows that positions 0 to 5
        // are free and position 6 onward is locked.
        assertEquals(34, g.adapter.getItemCount());
        // A single holder is reused for every position, because each bind overwrites its image and
        // its lock visibility.
        ImageAdapter.ImageViewHolder h = g.adapter.onCreateViewHolder(g.recyclerView, 0);
        for (int i = 0; i < 34; i++) {
            g.adapter.onBindViewHolder(h, i);
            // More than 2000 dark, opaque pixels shows that the picture's paths were really drawn
            // into the thumbnail and not left blank.
            assertTrue("picture " + i, ink(((BitmapDrawable) h.image.getDrawable()).getBitmap()) > 2000);
            assertEquals(i > 5 ? View.VISIBLE : View.GONE, h.lockView.getVisibility());
        }
        // Position 0 is bound again, because the loop left the holder on the last, locked picture;
        // position 0 is the free cupcake.
        g.adapter.onBindViewHolder(h, 0);
        h.image.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(LearnToDrawActivity.class.getName(), open.getComponent().getClassName());
        // The PICTURE extra carries the XML resource id of the chosen picture. The drawing screen
        // reads the same key in start().
        assertEquals(R.xml.svg_cupcake, open.getIntExtra("PICTURE", 0));
    }

    // A locked picture only says no; the long press buys, and only a paid store unlocks.
    @Test
    public void aLockedPictureDoesNotOpenAndOnlyAPaidPurchaseUnlocks() throws Exception {
        LearnToDrawGalleryActivity g = Robolectric.buildActivity(LearnToDrawGalleryActivity.class).setup().get();
        // Idling 100 ms lets the connection's posted callbacks run before the lock is pressed.
        IapBillingManager.getInstance().connectWithBillingConnector(g, null); // as the menu does at start
        idle(100);
        ImageAdapter.ImageViewHolder h = g.adapter.onCreateViewHolder(g.recyclerView, 0);
        g.adapter.onBindViewHolder(h, 6);
        // A plain click on a lock starts nothing. It shows the long-press hint and plays the no
        // sound.
        h.lockView.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(g.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
        assertTrue(played(g.mediaPlayer, R.raw.no));

        // A long press with nothing owned leaves the buy choice at 0, and after rebinding the lock
        // is still visible.
        h.lockView.performLongClick();
        idle(100);
        g.adapter.onBindViewHolder(h, 6);
        assertEquals(0, SharedPreference.getBuyChoise(g));
        assertEquals(View.VISIBLE, h.lockView.getVisibility());

        // Once the product is owned in the test store, the same long press records the purchase,
        // and rebinding hides the lock.
        BillingConnector.testOwnedProducts.add(BillingConstants.ITEM_SKU_ADREMOVAL);
        h.lockView.performLongClick();
        idle(100);
        g.adapter.onBindViewHolder(h, 6);
        assertEquals(View.GONE, h.lockView.getVisibility());
    }

    // The buttons; music, video and more apps act on a long press only.
    @Test
    public void galleryButtons() {
        // MUSIC_SETTING is static, so it is set to true here; the first long press can then be
        // seen turning it off.
        MyConstant.MUSIC_SETTING = true;
        LearnToDrawGalleryActivity g = Robolectric.buildActivity(LearnToDrawGalleryActivity.class).setup().get();
        // The first long press turns music off both in the static flag and in the stored
        // preference. The second turns the preference back on.
        g.findViewById(R.id.mute).performClick();
        assertEquals(g.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
        assertTrue(MyConstant.MUSIC_SETTING);
        g.findViewById(R.id.mute).performLongClick();
        assertFalse(MyConstant.MUSIC_SETTING);
        assertFalse(g.preferences.getSettingMusic(g));
        g.findViewById(R.id.mute).performLongClick();
        assertTrue(g.preferences.getSettingMusic(g));

        // YouTube and more-apps react only to a long press. The gallery and back buttons act on a
        // plain click.
        g.findViewById(R.id.youtube).performLongClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        g.findViewById(R.id.btnMoreApps).performLongClick();
        assertEquals(MoreAppsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        g.findViewById(R.id.gallery).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        g.findViewById(R.id.back).performClick();
        assertTrue(g.isFinishing());
    }

    // The 34 pictures: 2 to 5 paths each, read as the drawing screen reads them, inside 900 x 1200.
    @Test
    public void everyPictureIsTwoToFivePathsInsideTheSvgSpace() {
        // The gallery is built only to get its list of picture resource ids.
        LearnToDrawGalleryActivity g = Robolectric.buildActivity(LearnToDrawGalleryActivity.class).setup().get();
        for (Object picture : g.pictures) {
            // Only create() is run, which is enough for the drawing screen to parse its paths into
            // pathData.
            LearnToDrawActivity a = Robolectric.buildActivity(LearnToDrawActivity.class,
                    new Intent(app, LearnToDrawActivity.class).putExtra("PICTURE", (int) picture)).create().get();
            String name = app.getResources().getResourceEntryName((int) picture);
            assertTrue(name, a.pathData.size() >= 2 && a.pathData.size() <= 5);
            for (Object d : a.pathData) {
                // Each path is parsed with the same PathParser the drawing side uses. Its exact
                // bounds must be larger than a speck (width plus height over 50) and lie inside
                // SVG_WIDTH by SVG_HEIGHT.
                Path p = PathParser.createPathFromPathData((String) d);
                RectF r = new RectF();
                p.computeBounds(r, true);
                assertTrue(name + " " + r, r.width() + r.height() > 50 && r.left >= 0 && r.top >= 0
                        && r.right <= a.SVG_WIDTH && r.bottom <= a.SVG_HEIGHT);
            }
        }
    }

    // Tracing every dot of every path completes the picture and opens it for colouring.
    @Test
    public void tracingEveryDotOfEveryPathCompletesThePictureAndOpensColoring() {
        // start(false) skips the tutorial. The cupcake has three paths, with index 0 to 2.
        LearnToDrawActivity a = start(false);
        DrawingView_ScaleSupport v = a.drawingCanvas;
        assertEquals(3, a.pathData.size());
        for (int path = 0; path < 3; path++) {
            int index = path;
            // Waits until the view has moved on to this path and its dots are shown, because each
            // next path's dots come only after a delay on the clock.
            waitFor(() -> v.index == index && v.showPoints && !v.pointList.isEmpty());
            // A frame is drawn before the first touch, as the screen would have drawn one by then.
            frame(v);
            trace(v, v.pointList, v.pointList.size());
        }
        assertTrue(v.completed);
        // The finished picture is converted off the main thread, so the activity start has to be
        // waited for.
        Intent open = waitForStart();
        assertEquals(WorksheetActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(played(a.soundPlayer, R.raw.clap));
        Bitmap picture = MyConstant.selectedImageFromBitmap;
        // The picture handed to colouring is the same bitmap object as the activity's static
        // picture.
        assertSame(LearnToDrawActivity.picture, picture);
        assertTrue(MyConstant.fromLearnToDraw);
        // The corner pixel at (2, 2) stays transparent, so the background is not filled. More than
        // 3000 ink pixels shows the strokes were drawn.
        assertEquals(Color.TRANSPARENT, picture.getPixel(2, 2));
        assertTrue(ink(picture) > 3000);
    }

    // The tutorial shows on the first visit only, and tracing waits for its tick.
    @Test
    public void theTutorialShowsOnlyOnTheFirstVisit() {
        // start(true) marks this as the first visit, so the tutorial overlay shows.
        LearnToDrawActivity a = start(true);
        View tutorial = a.findViewById(R.id.lay_tutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        // Two seconds later the canvas still has no path list, so tracing cannot start while the
        // tutorial is up.
        idle(2000);
        assertNull(a.drawingCanvas.pathDataList);
        // Next brings up the tick, and the tick hides the tutorial. One second later the canvas
        // holds the very same list as the activity.
        a.findViewById(R.id.tutorial_next).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tutorial_tick).getVisibility());
        a.findViewById(R.id.tutorial_tick).performClick();
        assertEquals(View.GONE, tutorial.getVisibility());
        idle(1000);
        assertSame(a.pathData, a.drawingCanvas.pathDataList);

        // A second screen for the same picture skips the tutorial, because the first visit has now
        // been recorded.
        LearnToDrawActivity b = Robolectric.buildActivity(LearnToDrawActivity.class, a.getIntent()).setup().get();
        assertEquals(View.GONE, b.findViewById(R.id.lay_tutorial).getVisibility());
    }

    // Dots left after a lift offer hint and next; the eraser clears dots; next moves on, and past
    // the last path goes to colouring.
    @Test
    public void hintEraserAndNext() {
        LearnToDrawActivity a = start(false);
        DrawingView_ScaleSupport v = a.drawingCanvas;
        waitFor(() -> v.showPoints && !v.pointList.isEmpty());
        frame(v);
        // Only two dots are traced before the finger lifts. Dots 0 and 1 are painted and dot 2 is
        // not, which brings up the hint and next buttons.
        trace(v, v.pointList, 2);
        assertTrue(v.pointList.get(0).painted && v.pointList.get(1).painted && !v.pointList.get(2).painted);
        assertEquals(View.VISIBLE, a.hintButton.getVisibility());
        assertEquals(View.VISIBLE, a.nextButton.getVisibility());

        // In eraser mode, tracing over dot 0 unpaints it. The pen button switches back before the
        // hint is pressed.
        a.eraserButton.performClick();
        trace(v, v.pointList, 1);
        assertFalse(v.pointList.get(0).painted);
        a.penButton.performClick();
        a.hintButton.performClick();
        // The hint puts the hand over the first dot, to within half a pixel of its x.
        assertEquals(View.VISIBLE, a.handImage.getVisibility());
        assertEquals(v.pointList.get(0).touchX, a.handImage.getX(), 0.5f);

        idle(1000);
        // Each next press moves the index on by one. Pressing next on the last path, index 2, goes
        // to colouring, just as finishing the trace would.
        a.nextButton.performClick();
        assertEquals(1, v.index);
        // The hand shows as soon as the next guide starts to draw.
        assertEquals(View.VISIBLE, a.handImage.getVisibility());
        idle(1000);
        a.nextButton.performClick();
        assertEquals(2, v.index);
        idle(1000);
        a.nextButton.performClick();
        assertEquals(WorksheetActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    // Pinch zoom is capped and snaps back below 1; two fingers pan the dots.
    @Test
    public void pinchZoomAndPan() {
        LearnToDrawActivity a = start(false);
        DrawingView_ScaleSupport v = a.drawingCanvas;
        waitFor(() -> v.showPoints && !v.pointList.isEmpty());
        // The zoom chosen when the picture was fitted to the view; the pinch results are measured
        // against it.
        float fitted = v.zoom;
        // Spreading the fingers from a span of 400 to 600 zooms in. The zoom stays at or under the
        // cap, which is the larger of 2 and the fitted zoom.
        twoFingers(v, 400, 600, 360, 360);
        assertTrue(v.zoom > fitted && v.zoom <= Math.max(2, fitted));
        // Four more spreads from 400 to 700 push the zoom to exactly that cap.
        for (int i = 0; i < 4; i++) twoFingers(v, 400, 700, 360, 360);
        assertEquals(Math.max(2, fitted), v.zoom, 0.01f);
        frame(v);
        float x = v.pointList.get(0).touchX;
        // The span stays at 400 while the centre moves from 360 to 300. That is a pan of 60 px to
        // the left, so dot 0's x drops by 60, give or take 2.
        twoFingers(v, 400, 400, 360, 300);
        frame(v);
        assertEquals(x - 60, v.pointList.get(0).touchX, 2);
        // Four pinches from 700 down to 400 would take the zoom below 1, and it snaps back to
        // exactly 1.
        for (int i = 0; i < 4; i++) twoFingers(v, 700, 400, 360, 360);
        assertEquals(1, v.zoom, 0.001f);
    }

    // Save asks first, then stores the picture in the app's gallery (no permission on this SDK);
    // back returns to the gallery.
    @Test
    public void saveStoresThePictureAndBackReturnsToTheGallery() {
        LearnToDrawActivity a = start(false);
        idle(1500);
        // The saved-file field is set to null first, so a non-null value afterwards can only come
        // from this save.
        CapturePhotoUtils.file = null;
        a.saveButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Pressing yes in the dialog writes the file into the app's private gallery directory and
        // plays the camera click.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertNotNull(CapturePhotoUtils.file);
        assertEquals(app.getDir("gallery", 0), CapturePhotoUtils.file.getParentFile());
        assertTrue(played(a.soundPlayer, R.raw.camera_click));

        // Back finishes the drawing screen and starts the gallery again.
        a.backButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals(LearnToDrawGalleryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private LearnToDrawActivity start(boolean firstVisit) {
        // Stores the tutorial flag before the activity reads it. The picture is always the
        // cupcake, which has three paths.
        new SharedPreference("pref_name", "pref_key").saveShowLearnDrawTutorial(app, firstVisit);
        Intent i = new Intent(app, LearnToDrawActivity.class).putExtra("PICTURE", R.xml.svg_cupcake);
        return Robolectric.buildActivity(LearnToDrawActivity.class, i).setup().get();
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms, running every task and animation
        // frame that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void waitFor(BooleanSupplier ready) {
        // Polls up to 200 times in 50 ms steps, which is at most 10 s of looper time. The final
        // assert fails the test if the condition never came true.
        for (int i = 0; i < 200 && !ready.getAsBoolean(); i++) idle(50);
        assertTrue(ready.getAsBoolean());
    }

    /** Lets the clock run until an activity is started (the picture is converted off the main thread). */
    private Intent waitForStart() {
        // Runs up to 600 rounds of 100 ms looper time plus 20 ms of real sleep, so the background
        // conversion can finish. peek leaves the intent in place, and the get below returns it, or
        // null on timeout.
        for (int i = 0; i < 600 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            idle(100);
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /** One frame, as the screen draws one after each touch (Robolectric draws none itself). */
    private static void frame(View v) {
        // The bitmap takes the view's size, so the view must already be laid out, because
        // createBitmap rejects a zero size. The pixels themselves are discarded.
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565)));
    }

    /** A finger down on the first dot, over the first n dots, and up. */
    private static void trace(View v, List<DrawPoints> dots, int n) {
        // Down on dot 0, moves through dots 0 to n-1, then up on dot n-1. n must be at least 1,
        // and each touch also draws a frame.
        touch(v, MotionEvent.ACTION_DOWN, dots.get(0).touchX, dots.get(0).touchY);
        for (int i = 0; i < n; i++) touch(v, MotionEvent.ACTION_MOVE, dots.get(i).touchX, dots.get(i).touchY);
        touch(v, MotionEvent.ACTION_UP, dots.get(n - 1).touchX, dots.get(n - 1).touchY);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The down time and the event time are both now, and the final 0 is the meta state.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        frame(v);
    }

    /** Two fingers at y 400: their span goes from `from` to `to` and their centre from cx to cx2. */
    private static void twoFingers(View v, float from, float to, float cx, float cx2) {
        long t = SystemClock.uptimeMillis();
        float[][] xs = new float[6][];
        for (int s = 0; s < 6; s++) {
            // Six steps, s = 0 to 5, move the span and the centre in a straight line. For from
            // 400, to 600 and cx 360, step 0 puts the fingers at 160 and 560, and step 5 puts them
            // at 60 and 660.
            float span = from + (to - from) * s / 5, c = cx + (cx2 - cx) * s / 5;
            xs[s] = new float[]{c - span / 2, c + span / 2};
        }
        // Pointer index 1 shifted into the action bits, so the pointer-down and pointer-up events
        // name the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Finger one goes down alone, then finger two joins. Five moves follow 20 ms apart, then
        // finger two lifts at 200 ms and finger one at 220 ms.
        fingers(v, t, MotionEvent.ACTION_DOWN, 400, xs[0][0]);
        fingers(v, t, MotionEvent.ACTION_POINTER_DOWN | second, 400, xs[0]);
        for (int s = 1; s < 6; s++) fingers(v, t + 20L * s, MotionEvent.ACTION_MOVE, 400, xs[s]);
        fingers(v, t + 200, MotionEvent.ACTION_POINTER_UP | second, 400, xs[5]);
        fingers(v, t + 220, MotionEvent.ACTION_UP, 400, xs[5][0]);
    }

    private static int ink(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        int n = 0;
        // Counts pixels with alpha over 100 and red under 100: black lines count, while white or
        // transparent pixels do not.
        for (int p : px) if (Color.alpha(p) > 100 && Color.red(p) < 100) n++;
        return n;
    }

    /** Whether the player played that sound (its sample is taken as loaded). */
    private static boolean played(MyMediaPlayer player, int sound) {
        try {
            // soundPool is private, so it is read by reflection and wrapped in its Robolectric
            // shadow. Marking the sample as loaded comes before the played check, and any
            // reflection failure fails the test.
            Field f = MyMediaPlayer.class.getDeclaredField("soundPool");
            f.setAccessible(true);
            ShadowSoundPool pool = shadowOf((SoundPool) f.get(player));
            pool.notifyResourceLoaded(sound, true);
            return pool.wasResourcePlayed(sound);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
