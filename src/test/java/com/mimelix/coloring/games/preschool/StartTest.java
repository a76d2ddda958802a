/*
 * Robolectric tests of the app's first screens. The first test covers the splash screen: its
 * version label, logo, Lottie animation and sound, and the hand-over to MainActivity. The second
 * covers MainActivity's first run: the loading view, the terms screen, the language dialog, and
 * the chosen locale being followed when the app starts again. Both tests open activities through
 * one Host and step time with Host.idle. They read started intents with Host.next, which is null
 * when none has started. After each test, every activity the Host opened is closed.
 */
package com.mimelix.coloring.games.preschool;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.SoundPool;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * Native graphics lets views and bitmaps really draw on the JVM, and HostSurface is registered as
 * a shadow for both tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostSurface.class)
public class StartTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Host and its own list
     * of open activities.
     */
    private final Host host = new Host();

    /**
     * Runs after every test, passed or failed, so an activity left open never carries into the
     * next test.
     */
    @After
    public void close() {
        host.closeAll();
    }

    @Test
    public void splashShowsLogoVersionAndAnimationWithItsSoundThenOpensTheMenuAndIsGone() {
        SplashScreenActivity s = host.show(SplashScreenActivity.class);
        // At 500 ms the splash is mid-way: the animation's progress lies strictly between 0 and 1,
        // and nothing has been started yet.
        Host.idle(500);
        assertEquals("v 9.8", ((TextView) s.findViewById(R.id.version)).getText().toString());
        Host.visibility(s, R.id.logo, VISIBLE);
        float progress = ((LottieAnimationView) s.findViewById(R.id.lottieView)).getProgress();
        assertTrue(progress > 0 && progress < 1);
        // The SoundPool is private inside mediaPlayer, so reflection reaches it. Marking the
        // splash sound as loaded lets a play that was asked for go through, so wasResourcePlayed
        // can see it.
        ShadowSoundPool sound = shadowOf((SoundPool) ReflectionHelpers.getField(s.mediaPlayer, "soundPool"));
        sound.notifyResourceLoaded(R.raw.splash_screen, true);
        assertTrue(sound.wasResourcePlayed(R.raw.splash_screen));
        assertNull(Host.next());

        // 500 + 2500 = 3000 ms after launch, the splash has started MainActivity and is finishing
        // itself.
        Host.idle(2500);
        assertEquals(MainActivity.class.getName(), Host.next().getComponent().getClassName());
        assertTrue(s.isFinishing());
        // Anonymous sign-in finds no server: no id is kept, so the next start tries again.
        assertEquals("", new SharedPreference("pref_name", "pref_key").getAnoUID(s));
    }

    @Test
    public void firstRunLoadingThenTermsThenTheLanguageChosenIsSavedAndFollowedOnTheNextStart() {
        // A fresh start: the loading view is shown and the main container is GONE until the
        // first-run steps are done.
        MainActivity a = host.show(MainActivity.class);
        Host.visibility(a, R.id.loading, VISIBLE);
        Host.visibility(a, R.id.container_lay, GONE);
        Host.idle(2000);
        Host.visibility(a, R.id.loading, GONE);
        Host.visibility(a, R.id.lay_tnc, VISIBLE);

        // Accepting the terms and waiting 3 s leaves the terms layout INVISIBLE, not GONE, with
        // the language dialog showing on top.
        a.findViewById(R.id.start).performClick();
        Host.idle(3000);
        Host.visibility(a, R.id.lay_tnc, INVISIBLE);
        Dialog languages = ShadowDialog.getLatestDialog();
        assertTrue(languages.isShowing());
        // Choosing ru and confirming with tick closes the dialog, shows the container, and stores
        // "ru" under the name_sound/key_sound preference.
        languages.findViewById(R.id.ru).performClick();
        languages.findViewById(R.id.tick).performClick();
        assertFalse(languages.isShowing());
        Host.visibility(a, R.id.container_lay, VISIBLE);
        assertEquals("ru", new SharedPreference("name_sound", "key_sound").getLocale(a));

        // Closing everything and showing MainActivity again acts as the next start: loading is
        // already gone, and the locale, ad label and rate-us artwork follow the saved "ru".
        host.closeAll();
        MainActivity next = host.show(MainActivity.class);
        Host.visibility(next, R.id.loading, GONE);
        Host.visibility(next, R.id.container_lay, VISIBLE);
        assertEquals("ru", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The expected ad label in the saved language, written as Unicode escapes.
        assertEquals("\u0420\u0435\u043a\u043b\u0430\u043c\u0430 \u0434\u0440\u0443\u0433\u0438\u0445 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439",
                ((TextView) next.findViewById(R.id.tv_ad)).getText().toString());
        // The rate-us button must show the ru artwork and not the en one.
        assertTrue(Host.shows(next, R.id.btn_rate_us, R.drawable.rate_ru));
        assertFalse(Host.shows(next, R.id.btn_rate_us, R.drawable.rate_en));
        assertEquals("fonts/Kremlin_Kourier_II_Bold.ttf", SettingsActivity.TTF_PATH);
    }
}
