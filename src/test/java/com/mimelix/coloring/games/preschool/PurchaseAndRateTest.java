/*
 * Checks the purchase screen, the rating gate in front of a game, the menu's rate dialog timing,
 * and RateUsManager's per-run choice between the purchase screen and the rate dialog. The test
 * store owns nothing until BillingConnector.testOwnedProducts holds the ad-removal item, so tests
 * run the unowned path before adding it. Waits are simulated by writing an earlier last-shown time
 * into SharedPreference.
 */
package com.mimelix.coloring.games.preschool;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.azhar.iap_billing.BillingConnector;
import com.mimelix.coloring.games.preschool.billing.BillingConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostSurface.class)
public class PurchaseAndRateTest {
    /**
     * One hour in milliseconds: 60 * 60 * 1000.
     */
    private static final long HOUR = 3600_000L;
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private final Host host = new Host();
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        host.closeAll();
    }

    /**
     * Returns the newest dialog only while it is still showing, so a dismissed one reads as null.
     */
    private static Dialog shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void purchaseScreenShowsTheLanguagesTitleAndThePriceAndTheUnpaidStoreRefusesTheBuy() {
        // The locale saved here picks the title image: fr gives iap_title_fr.
        new SharedPreference("pref_name", "pref_key").saveLocale(app, "fr");
        IapActivity iap = host.show(IapActivity.class);
        assertTrue(Host.shows(iap, R.id.iap_title, R.drawable.iap_title_fr));
        assertEquals("$1.99", ((TextView) iap.findViewById(R.id.amount_txt)).getText().toString());
        // A short tap only shows the long-press hint, and the buy starts on a long press; with
        // nothing owned, the screen stays open and the buy choice stays 0.
        iap.findViewById(R.id.btn_buy).performClick();
        assertEquals(iap.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
        iap.findViewById(R.id.btn_buy).performLongClick();
        Host.idle(100);
        assertFalse(iap.isFinishing());
        assertEquals(0, SharedPreference.getBuyChoise(iap));

        // A language without its own title shows the default one; a store that sells closes the
        // screen with the purchase kept.
        new SharedPreference("pref_name", "pref_key").saveLocale(app, "vi");
        // The test store now reports ad removal as owned, so the long press ends with RESULT_OK
        // and a buy choice of 1.
        BillingConnector.testOwnedProducts.add(BillingConstants.ITEM_SKU_ADREMOVAL);
        iap = host.show(IapActivity.class);
        assertTrue(Host.shows(iap, R.id.iap_title, R.drawable.iap_title));
        iap.findViewById(R.id.btn_buy).performLongClick();
        Host.idle(100);
        assertTrue(iap.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(iap).getResultCode());
        assertEquals(1, SharedPreference.getBuyChoise(iap));
    }

    @Test
    public void reviewPopUpAsksForARatingFirstThenOffersTheAdWhichNeverLoadsOrTheBuy() {
        Intent game = new Intent(app, Balloon_n_RocketActivity.class);
        // The gate carries the game's intent as an extra and starts it once passed.
        Intent gate = new Intent(app, ReviewPopUpActivity.class).putExtra(ReviewPopUpActivity.EXTRA_TARGET_INTENT, game);
        ReviewPopUpActivity p = host.show(ReviewPopUpActivity.class, gate);
        Host.visibility(p, R.id.isReviewGiven, VISIBLE);
        Host.visibility(p, R.id.watchAdTxt, GONE);
        assertEquals("$1.99", ((TextView) p.findViewById(R.id.amount_txt)).getText().toString());
        // action1 opens the rating dialog; its yes with untouched stars marks the rating done,
        // opens this app's own store page and closes the gate.
        p.findViewById(R.id.action1).performClick();
        shown().findViewById(R.id.yes).performClick();
        assertTrue(SharedPreference.getRateDialogCompleted(p));
        assertEquals(STORE + app.getPackageName(), Host.next().getDataString());
        assertTrue(p.isFinishing());

        p = host.show(ReviewPopUpActivity.class, gate);
        Host.visibility(p, R.id.watchAdTxt, VISIBLE);
        p.findViewById(R.id.action1).performClick();
        // With nothing owned, the long press on action2 starts nothing and the gate stays open.
        p.findViewById(R.id.action2).performLongClick();
        Host.idle(100);
        assertNull(Host.next());
        assertFalse(p.isFinishing());

        BillingConnector.testOwnedProducts.add(BillingConstants.ITEM_SKU_ADREMOVAL);
        // Once the item is owned, the same long press starts the wrapped game, sets the
        // games-unlocked flag and closes the gate.
        p.findViewById(R.id.action2).performLongClick();
        Host.idle(100);
        assertEquals(Balloon_n_RocketActivity.class.getName(), Host.next().getComponent().getClassName());
        assertTrue(new SharedPreference("pref_name_isshownewapp", "k").getGamesUnlocked(p));
        assertTrue(p.isFinishing());
    }

    @Test
    public void menuRateDialogComesAtMostOnceIn48HoursUntilRatedOrNever() {
        SharedPreference pref = new SharedPreference("pref_name", "pref_key");
        // The first menu shows no dialog but records a last-shown time, which starts the 48-hour
        // wait.
        host.menu();
        assertNull(shown());
        long first = pref.getRateLastShownTime(app);
        assertTrue(first > 0);
        host.closeAll();

        // 47 hours ago is inside the 48-hour gap, so no dialog shows; 49 hours ago, below, is past
        // it.
        pref.saveRateLastShownTime(app, System.currentTimeMillis() - 47 * HOUR);
        host.menu();
        assertNull(shown());
        host.closeAll();

        pref.saveRateLastShownTime(app, System.currentTimeMillis() - 49 * HOUR);
        host.menu();
        // Feedback starts an ACTION_SENDTO mailto intent, leaves the rating incomplete and resets
        // the last-shown time to within the last hour.
        shown().findViewById(R.id.feedback).performClick();
        Intent mail = Host.next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertFalse(SharedPreference.getRateDialogCompleted(app));
        assertTrue(pref.getRateLastShownTime(app) > System.currentTimeMillis() - HOUR);
        host.closeAll();

        pref.saveRateLastShownTime(app, System.currentTimeMillis() - 49 * HOUR);
        host.menu();
        Dialog rate = shown();
        assertStars(rate, 5); // the rating yes submits untouched
        rate.findViewById(R.id.star2).performClick();
        assertStars(rate, 2);
        // Yes with two stars marks the rating done but starts nothing, whereas five stars in the
        // gate test opened the store page.
        rate.findViewById(R.id.yes).performClick();
        assertTrue(SharedPreference.getRateDialogCompleted(app));
        assertNull(Host.next());
        host.closeAll();

        pref.saveRateLastShownTime(app, System.currentTimeMillis() - 49 * HOUR);
        host.menu();
        assertNull(shown());
        host.closeAll();

        // With completion cleared, a never value of 1 under its own preference pair still keeps
        // the dialog away.
        SharedPreference.saveRateDialogCompleted(app, false);
        new SharedPreference("pref_name_nevershow", "pref_key_nevershow").save(app, 1);
        host.menu();
        assertNull(shown());
    }

    /**
     * Compares each star's source resource: with filled 2, indexes 0 and 1 expect filled_star and
     * indexes 2 to 4 expect unfilledstart.
     */
    private static void assertStars(Dialog rate, int filled) {
        int[] stars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        for (int i = 0; i < 5; i++) {
            assertEquals(i < filled ? R.drawable.filled_star : R.drawable.unfilledstart,
                    shadowOf(((ImageView) rate.findViewById(stars[i])).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void finishedPicturesBringThePurchaseOrTheRateDialogOncePerRun() {
        // The menu comes first, as in the app: it keeps the "never" flag RateUsManager reads.
        host.menu();
        host.closeAll();
        Activity game = host.show(Activity.class);
        RateUsManager.incrementActivityCompletion(game);
        // One finished picture brings nothing.
        RateUsManager.maybeShowRateDialog(game);
        assertNull(shown());
        RateUsManager.incrementActivityCompletion(game);
        // The second brings the rate dialog, and its close button resets the completion count to
        // 0.
        RateUsManager.maybeShowRateDialog(game);
        shown().findViewById(R.id.btn_close).performClick();
        assertEquals(0, SharedPreference.getActivityCompletionCount(game));
        RateUsManager.incrementActivityCompletion(game);
        RateUsManager.incrementActivityCompletion(game);
        // Two more completions in the same run bring no second dialog.
        RateUsManager.maybeShowRateDialog(game);
        assertNull(shown());

        // The next run: four pictures in all, so the purchase screen; closing it is counted.
        Host.newRun();
        // After Host.newRun, this completion starts IapActivity instead of a dialog.
        RateUsManager.incrementActivityCompletion(game);
        RateUsManager.maybeShowRateDialog(game);
        Intent prompt = Host.next();
        assertEquals(IapActivity.class.getName(), prompt.getComponent().getClassName());
        IapActivity iap = host.show(IapActivity.class, prompt);
        iap.findViewById(R.id.close).performClick();
        host.closeAll();
        // Closing the purchase screen with close adds one to the dismiss count.
        assertEquals(1, SharedPreference.getIapDismissCount(app));

        // Within a day of that: no purchase screen, and "never" keeps the rate dialog away.
        game = host.show(Activity.class);
        Host.newRun();
        // With never at 1, two completions bring neither the purchase screen nor the dialog.
        new SharedPreference("pref_name_nevershow", "pref_key_nevershow").save(app, 1);
        RateUsManager.incrementActivityCompletion(game);
        RateUsManager.incrementActivityCompletion(game);
        RateUsManager.maybeShowRateDialog(game);
        assertNull(Host.next());
        assertNull(shown());
        // With never back at 0, one more completion brings the rate dialog.
        new SharedPreference("pref_name_nevershow", "pref_key_nevershow").save(app, 0);
        RateUsManager.incrementActivityCompletion(game);
        RateUsManager.maybeShowRateDialog(game);
        assertTrue(shown() != null);
    }
}
