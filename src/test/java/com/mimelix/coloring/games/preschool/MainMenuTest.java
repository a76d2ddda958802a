/*
 * Tests the menu screens (MainActivity, HomeActivity) and the CustomDialog exit screen under
 * Robolectric. Host starts each screen, and each test clicks buttons and reads the activity that
 * click started through Host.opens or Host.next, never opening that activity itself. Results are
 * read from the started intent's class name or data, a view's visibility, a toast, or an
 * ImageView's bitmap. Unlock state lives in MyConstant flags, SharedPreference values and
 * BillingConnector.testOwnedProducts. A test changes these in place and undoes each change before
 * checking the next case.
 */
package com.mimelix.coloring.games.preschool;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.airbnb.lottie.LottieAnimationView;
import com.azhar.iap_billing.BillingConnector;
import com.mimelix.coloring.games.preschool.animateView.Cloud;
import com.mimelix.coloring.games.preschool.animateView.CloudSky;
import com.mimelix.coloring.games.preschool.billing.BillingConstants;
import com.mimelix.coloring.games.preschool.colorByNumber.CBNGridActivity;
import com.mimelix.coloring.games.preschool.coloring.GridActivityColoringBook;
import com.mimelix.coloring.games.preschool.coloring.GridActivityColoringBookGlow;
import com.mimelix.coloring.games.preschool.coloring.LandscapeGalleryActivity;
import com.mimelix.coloring.games.preschool.doodleCreator.DoodleCreatorActivity;
import com.mimelix.coloring.games.preschool.glowDoodle.DrawActivityGlow2;
import com.mimelix.coloring.games.preschool.graph.GraphGridActivity;
import com.mimelix.coloring.games.preschool.halfColoring.HCGridActivity;
import com.mimelix.coloring.games.preschool.imageEditor.ImageEditorActivity;
import com.mimelix.coloring.games.preschool.learntodraw.LearnToDrawGalleryActivity;
import com.mimelix.coloring.games.preschool.mandala.MandalaActivity;
import com.mimelix.coloring.games.preschool.memoryMatch.MemoryMatchActivity;
import com.mimelix.coloring.games.preschool.monsterSplash.MonsterSplashActivity;
import com.mimelix.coloring.games.preschool.pixelart.GridPixelArtActivity;
import com.mimelix.coloring.games.preschool.pojo.scratchColoring.ScratchColoringActivity;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The HostSurface shadow gives the menu's SurfaceView a real bitmap surface. Without it the cloud
 * sky would never draw or move.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostSurface.class)
public class MainMenuTest {
    /**
     * Host.opens and the started intents give class names as strings, so the expected screens are
     * kept as names too.
     */
    private static final String POP_UP = ReviewPopUpActivity.class.getName(), IAP = IapActivity.class.getName();
    /**
     * JUnit makes a new instance for every test, so the Host constructor resets the shared static
     * flags, billing connector and rating counts before each test.
     */
    private final Host host = new Host();

    /**
     * Runs after each test, pass or fail, so screens and their threads don't carry over into the
     * next test.
     */
    @After
    public void close() {
        // Also restores the default locale and the settings font path, which some screens change.
        host.closeAll();
    }

    /** Each row: button, the screen it opens, the COlORING_BOOK_ID it sets (null: left as it was). */
    private static void assertOpens(Activity a, Object[][] games) {
        // 999 is written before each click as a value no button sets. A null third column then
        // means the click must leave 999 there. For example, btn_pic_editor expects 999, while
        // btn_coloring_book must overwrite it with 0.
        for (Object[] g : games) {
            MyConstant.COlORING_BOOK_ID = 999;
            String button = a.getResources().getResourceEntryName((int) g[0]);
            // opens clicks, lets 10 ms pass, and gives the class name of the next started
            // activity, or null if none was started.
            assertEquals(button, ((Class<?>) g[1]).getName(), Host.opens(a, (int) g[0]));
            assertEquals(button, g[2] == null ? 999 : g[2], MyConstant.COlORING_BOOK_ID);
        }
        // Checked once after all rows: the clicks, or earlier code, leave
        // GridPixelArtActivity.GRID_TYPE at 10.
        assertEquals(10, GridPixelArtActivity.GRID_TYPE);
    }

    @Test
    public void homePlayShowsTheGameMenuBackReturnsHomeAndASecondBackAsksToExit() {
        MainActivity a = host.menu();
        // Plays only because HostSurface.showWindow made the window visible. Otherwise Lottie sees
        // its window GONE.
        assertTrue(((LottieAnimationView) a.findViewById(R.id.lottieView)).isAnimating());
        Host.visibility(a, R.id.btn_play, VISIBLE);
        a.findViewById(R.id.btn_play).performClick();
        Host.visibility(a, R.id.scroll_lay, VISIBLE);
        Host.visibility(a, R.id.container_lay, GONE);

        a.onBackPressed();
        Host.visibility(a, R.id.container_lay, VISIBLE);
        Host.visibility(a, R.id.scroll_lay, GONE);
        // The first back only swaps the two layouts back and starts nothing.
        assertNull(Host.next());
        a.onBackPressed();
        assertEquals(CustomDialog.class.getName(), Host.next().getComponent().getClassName());
    }

    /**
     * Half coloring, glow4 and balloon are lockable and go through ReviewPopUpActivity. Half match
     * and learn-to-draw are premium and go to IapActivity.
     */
    @Test
    public void lockableGamesGoThroughTheReviewPopUpAndPremiumOnesToThePurchaseUntilUnlocked() {
        MainActivity a = host.menu();
        for (int id : new int[]{R.id.btn_half_coloring, R.id.btn_glow4, R.id.btn_balloon}) {
            assertEquals(POP_UP, Host.opens(a, id));
        }
        a.findViewById(R.id.btn_balloon).performClick();
        // The pop-up carries the game's own intent as an extra, so it can open the game
        // afterwards.
        Intent target = Host.next().getParcelableExtra(ReviewPopUpActivity.EXTRA_TARGET_INTENT);
        assertEquals(Balloon_n_RocketActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(IAP, Host.opens(a, R.id.btn_half_match));
        assertEquals(IAP, Host.opens(a, R.id.btn_learn_to_draw));
        // Compared by bitmap, since AppCompat's ImageView keeps no resource id.
        assertTrue(Host.shows(a, R.id.btn_balloon, R.drawable.menu_balloon_lock));
        assertTrue(Host.shows(a, R.id.btn_learn_to_draw, R.drawable.menu_learn_to_draw_lock));

        // Each of these unlocks the lockable games, and none of them the premium ones.
        String balloon = Balloon_n_RocketActivity.class.getName();
        // Each unlock condition is set, checked, and then undone, so the next one is tested on its
        // own.
        SharedPreference.saveRateDialogCompleted(a, true);
        assertEquals(balloon, Host.opens(a, R.id.btn_balloon));
        // The icons are checked only after a pause and resume, when the menu refreshes them.
        host.pauseResume(a);
        assertTrue(Host.shows(a, R.id.btn_balloon, R.drawable.menu_balloon));
        assertTrue(Host.shows(a, R.id.btn_learn_to_draw, R.drawable.menu_learn_to_draw_lock));
        assertEquals(IAP, Host.opens(a, R.id.btn_learn_to_draw));
        SharedPreference.saveRateDialogCompleted(a, false);
        MainActivity.sharedPreference_never.save(a, 1);
        assertEquals(balloon, Host.opens(a, R.id.btn_balloon));
        MainActivity.sharedPreference_never.save(a, 0);
        new SharedPreference("pref_name", "pref_key").saveGamesUnlocked(a, true);
        assertEquals(balloon, Host.opens(a, R.id.btn_balloon));
        new SharedPreference("pref_name", "pref_key").saveGamesUnlocked(a, false);
        MyConstant.ShowReviewPopUp = false;
        // With ShowReviewPopUp false the balloon opens directly. Setting it true brings the pop-up
        // back, which shows that the earlier unlocks were all undone.
        assertEquals(balloon, Host.opens(a, R.id.btn_balloon));
        MyConstant.ShowReviewPopUp = true;
        assertEquals(POP_UP, Host.opens(a, R.id.btn_balloon));

        // A play pass opens the premium games only; the full version opens both.
        SharedPreference.setPlayPass(a, 1);
        // Play pass 1 unlocks learn-to-draw, but the balloon still goes through the pop-up. Buy
        // choice 1 unlocks both the balloon and half match.
        assertEquals(LearnToDrawGalleryActivity.class.getName(), Host.opens(a, R.id.btn_learn_to_draw));
        assertEquals(POP_UP, Host.opens(a, R.id.btn_balloon));
        SharedPreference.setPlayPass(a, 0);
        SharedPreference.setBuyChoise(a, 1);
        assertEquals(balloon, Host.opens(a, R.id.btn_balloon));
        assertEquals(HCGridActivity.class.getName(), Host.opens(a, R.id.btn_half_match));
        host.pauseResume(a);
        assertTrue(Host.shows(a, R.id.btn_half_match, R.drawable.menu_half_match));
    }

    @Test
    public void exitDialogYesLeavesNoStaysAndMoreAppsSearchesTheStore() {
        // Each part shows a new CustomDialog, because every button finishes the one it is on.
        CustomDialog d = host.show(CustomDialog.class);
        d.findViewById(R.id.no).performClick();
        // The dialog acts after a delay, so 150 ms of frames are run before its result is checked.
        Host.idle(150);
        assertTrue(d.isFinishing());
        assertNull(Host.next());

        d = host.show(CustomDialog.class);
        d.findViewById(R.id.yes).performClick();
        Host.idle(150);
        assertTrue(d.isFinishing());
        // Yes leaves the app by starting a home-category intent.
        assertTrue(Host.next().hasCategory(Intent.CATEGORY_HOME));

        d = host.show(CustomDialog.class);
        d.findViewById(R.id.moreApps).performClick();
        Host.idle(150);
        assertEquals("market://search?q=pub:Acme Kid Games", Host.next().getDataString());
    }

    @Test
    public void everyGameButtonOpensItsGameWithTheIdTheCodeSets() {
        // Owned before the menu starts. In this table the lockable and premium buttons open their
        // games directly, unlike in the test above.
        BillingConnector.testOwnedProducts.add(BillingConstants.ITEM_SKU_ADREMOVAL);
        MainActivity a = host.menu();
        a.findViewById(R.id.btn_play).performClick();
        assertOpens(a, new Object[][]{
                {R.id.btn_coloring_book, GridActivityColoringBook.class, 0},
                {R.id.btn_learning, GridActivityColoringBook.class, 6},
                {R.id.btn_meze, GridActivityColoringBook.class, 15},
                {R.id.btn_boat_tracing, GridActivityColoringBook.class, 13},
                {R.id.btn_color_gift_box, ScratchColoringActivity.class, -1},
                {R.id.btn_pic_editor, ImageEditorActivity.class, null},
                {R.id.btn_col_by_number, CBNGridActivity.class, null},
                {R.id.btn_glow1, GridActivityColoringBookGlow.class, 8},
                {R.id.btn_glow2, MandalaActivity.class, 17},
                {R.id.btn_glow3, DrawActivityGlow2.class, 16},
                {R.id.btn_glow4, DoodleCreatorActivity.class, 18},
                {R.id.btn_monster, MonsterSplashActivity.class, 101},
                {R.id.btn_rocket, Balloon_n_RocketActivity.class, 101},
                {R.id.btn_balloon, Balloon_n_RocketActivity.class, 100},
                {R.id.btn_pixel_art, GridPixelArtActivity.class, null},
                {R.id.btn_landscape_coloring, LandscapeGalleryActivity.class, null},
                {R.id.btn_memoryMatch, MemoryMatchActivity.class, null},
                {R.id.btn_half_match, HCGridActivity.class, null},
                {R.id.btn_half_coloring, GraphGridActivity.class, 16},
                {R.id.btn_learn_to_draw, LearnToDrawGalleryActivity.class, null}});
    }

    @Test
    public void topBarTapsShowTheHintAndLongPressesOpenSettingsVideoRatingAndPurchase() {
        MainActivity a = host.menu();
        // A tap starts nothing and only shows the long-press hint. ShadowToast.reset clears the
        // last toast so each button's own toast is read.
        for (int id : new int[]{R.id.btn_settings, R.id.btn_youtube, R.id.btn_rate_us, R.id.btn_no_ad}) {
            ShadowToast.reset();
            assertNull(Host.opens(a, id));
            assertEquals(a.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
        }
        a.findViewById(R.id.btn_settings).performLongClick();
        assertEquals(SettingsActivity.class.getName(), Host.next().getComponent().getClassName());
        a.findViewById(R.id.btn_youtube).performLongClick();
        // A long press on the video button opens MyConstant.youtubeLink as the intent data.
        assertEquals(MyConstant.youtubeLink, Host.next().getDataString());
        a.findViewById(R.id.btn_rate_us).performLongClick();
        // No store app on the host: its web page.
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), Host.next().getDataString());
        a.findViewById(R.id.btn_no_ad).performLongClick();
        assertEquals(IAP, Host.next().getComponent().getClassName());
    }

    @Test
    public void cloudsDriftAcrossTheSkyWhileTheMenuIsShown() throws Exception {
        MainActivity a = host.menu();
        CloudSky sky = a.findViewById(R.id.cloudSky);
        // The sky draws on its own thread, which runs in real time on the bitmap surface Host gave
        // it. So the test waits with real sleeps, not the paused clock.
        Thread.sleep(300);
        // Pausing stops the thread, so the position read next can't change while it is read.
        sky.Pause();
        List<?> clouds = ReflectionHelpers.getField(sky, "clouds");
        assertTrue(!clouds.isEmpty());
        Cloud cloud = (Cloud) clouds.get(0);
        float x = cloud.getPosX();
        assertNotEquals(0, cloud.getSpeed(), 0);
        sky.Resume();
        Thread.sleep(200);
        sky.Pause();
        // After 200 ms of running again the first cloud has moved, and its speed is nonzero.
        assertNotEquals(x, cloud.getPosX(), 0);
        // Resumed so that closeAll's pause is the one that stops the thread.
        sky.Resume();
    }

    @Test
    public void olderHomeMenuButtonsOpenTheirGames() {
        // HomeActivity is shown directly, without the first-run setting that menu() writes.
        HomeActivity h = host.show(HomeActivity.class);
        // Differs from MainActivity's table. Here all four glow buttons set 8, glow2 and glow3
        // open each other's screens, and btn_rocket opens the learn-to-draw gallery.
        assertOpens(h, new Object[][]{
                {R.id.btn_coloring_book, GridActivityColoringBook.class, 0},
                {R.id.btn_learning, GridActivityColoringBook.class, 6},
                {R.id.btn_meze, GridActivityColoringBook.class, 15},
                {R.id.btn_color_gift_box, ScratchColoringActivity.class, -1},
                {R.id.btn_col_by_number, CBNGridActivity.class, null},
                {R.id.btn_half_coloring, GraphGridActivity.class, 16},
                {R.id.btn_half_match, HCGridActivity.class, null},
                {R.id.btn_glow1, GridActivityColoringBookGlow.class, 8},
                {R.id.btn_glow2, DrawActivityGlow2.class, 8},
                {R.id.btn_glow3, MandalaActivity.class, 8},
                {R.id.btn_glow4, DoodleCreatorActivity.class, 8},
                {R.id.btn_balloon, Balloon_n_RocketActivity.class, 100},
                {R.id.btn_monster, MonsterSplashActivity.class, 101},
                {R.id.btn_rocket, LearnToDrawGalleryActivity.class, 101},
                {R.id.btn_pic_editor, ImageEditorActivity.class, null},
                {R.id.btn_pixel_art, GridPixelArtActivity.class, null}});
    }
}
