package com.mimelix.coloring.games.preschool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.airbnb.lottie.LottieTask;
import com.azhar.iap_billing.BillingConnector;
import com.mimelix.coloring.games.preschool.ads.AdManager;
import com.mimelix.coloring.games.preschool.billing.IapBillingManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Starts the start and menu screens as the device would, and closes them after each test. */
final class Host {
    private final List<ActivityController<?>> open = new ArrayList<>();
    private final Locale locale = Locale.getDefault();

    /** Process-wide state a new start of the app begins without; frames come as the clock runs. */
    Host() {
        LottieTask.EXECUTOR = Runnable::run;
        ShadowChoreographer.setPaused(true);
        BillingConnector.testOwnedProducts.clear();
        IapBillingManager.destroyConnector();
        newRun();
        AdManager.promoteMain = null;
        MyConstant.showNewApp = false;
        MyConstant.backFromGame = false;
        MyConstant.ShowReviewPopUp = false;
    }

    /** RateUsManager's counts of this run of the app. */
    static void newRun() {
        for (String f : new String[]{"sessionCompletions", "lastEvaluatedSessionCompletions"}) {
            ReflectionHelpers.setStaticField(RateUsManager.class, f, 0);
        }
        ReflectionHelpers.setStaticField(RateUsManager.class, "sessionPromptShown", false);
    }

    <T extends Activity> T show(Class<T> c) {
        return show(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    <T extends Activity> T show(Class<T> c, Intent intent) {
        ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
        open.add(ac);
        HostSurface.showWindow(ac.get());
        idle(100);
        HostSurface.sync(ac.get().getWindow().getDecorView());
        return ac.get();
    }

    /** The menu after the first run, as every later start opens it. */
    MainActivity menu() {
        new SharedPreference("pref_name", "pref_key").saveSettingFirstTime(RuntimeEnvironment.getApplication(), false);
        return show(MainActivity.class);
    }

    /** Leaves the screen and comes back to it. */
    void pauseResume(Activity a) {
        for (ActivityController<?> c : open) {
            if (c.get() == a) c.pause().resume();
        }
    }

    /** Leaves the screen for good, as its back button does. */
    void close(Activity a) {
        for (ActivityController<?> c : open) {
            if (c.get() == a && !a.isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** Closes every screen still open (MainActivity's sky stops its thread on pause). */
    void closeAll() {
        for (ActivityController<?> c : open) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        open.clear();
        HostSurface.sync(null);
        while (next() != null) ;
        Locale.setDefault(locale);
        SettingsActivity.TTF_PATH = "fonts/english.ttf";
    }

    /** Lets ms pass frame by frame, as a device's display runs them. */
    static void idle(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
        }
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks the view and gives the screen the started activity's class name. */
    static String opens(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(10);
        Intent i = next();
        return i == null ? null : i.getComponent().getClassName();
    }

    static void visibility(Activity a, int id, int visibility) {
        assertEquals(a.getResources().getResourceEntryName(id), visibility, a.findViewById(id).getVisibility());
    }

    /** Whether the ImageView shows that drawable (AppCompat's ImageView keeps no resource id). */
    static boolean shows(Activity a, int id, int drawable) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
        return shown.sameAs(((BitmapDrawable) a.getDrawable(drawable)).getBitmap());
    }
}
