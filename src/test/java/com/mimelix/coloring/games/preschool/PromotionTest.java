/*
 * Exercises the promotion paths: the NewApp screen for one promoted app, the menu's choice to
 * offer it, the menu's bottom strip of store links, and the MoreApps list built from a cached JSON
 * file and images. Each test first sets the static AdManager fields or writes the files, then
 * opens screens through Host. It reads started intents back with Host.next() and the promotion's
 * refusal flag through noShow, and @After closes every screen Host opened.
 */
package com.mimelix.coloring.games.preschool;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.ads.AdManager;
import com.mimelix.coloring.games.preschool.ads.MoreApps;
import com.mimelix.coloring.games.preschool.ads.MoreAppsActivity;
import com.mimelix.coloring.games.preschool.ads.NewApp;
import com.mimelix.coloring.games.preschool.tools.JsonManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostSurface.class)
public class PromotionTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private final Host host = new Host();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Refusal flag of the promotion screen: the test below shows Yes and Never set it to true,
     * while Cancel leaves it false.
     */
    private final SharedPreference noShow = new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");

    @After
    public void close() {
        host.closeAll();
    }

    /**
     * Opens the promotion and checks that Yes is hidden at first and visible once 600 ms have
     * passed on the clock.
     */
    private NewApp promotion() {
        NewApp n = host.show(NewApp.class);
        Host.visibility(n, R.id.btnYes, INVISIBLE);
        Host.idle(600);
        Host.visibility(n, R.id.btnYes, VISIBLE);
        return n;
    }

    @Test
    public void promotionShowsThePromotedAppYesOpensTheStoreNeverStopsItCancelCloses() {
        // assertSame below needs the ImageView to hold this very Bitmap instance, not merely an
        // equal one.
        AdManager.promoteMain = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        AdManager.promoteLink = "com.example.promoted";
        NewApp n = promotion();
        assertSame(AdManager.promoteMain, ((BitmapDrawable) ((ImageView) n.findViewById(R.id.imageView)).getDrawable()).getBitmap());
        n.findViewById(R.id.btnCancel).performClick();
        // The clock is idled before isFinishing is read, so any delayed close has run.
        Host.idle(600);
        assertTrue(n.isFinishing());
        assertFalse(noShow.getDialogNoShow(app));

        n = promotion();
        n.findViewById(R.id.btnYes).performClick();
        // The intent data is the store prefix followed by the promoted package.
        assertEquals(STORE + "com.example.promoted", Host.next().getDataString());
        Host.idle(600);
        assertTrue(n.isFinishing());
        assertTrue(noShow.getDialogNoShow(app));

        // The flag is cleared so that the third round shows Never setting it on its own.
        noShow.setDialogNoShow(app, false);
        n = promotion();
        n.findViewById(R.id.btnNever).performClick();
        assertTrue(noShow.getDialogNoShow(app));
    }

    @Test
    public void menuOffersAPromotionOnlyWhenOneArrivedAndWasNotRefused() {
        MyConstant.showNewApp = true;
        host.menu();
        // The promotion server isn't there: nothing arrives, nothing is offered.
        assertNull(AdManager.promoteMain);
        assertNull(Host.next());
        host.closeAll();

        // With an image present, the menu starts NewApp.
        AdManager.promoteMain = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        host.menu();
        assertEquals(NewApp.class.getName(), Host.next().getComponent().getClassName());
        host.closeAll();

        MyConstant.showNewApp = true;
        // The menu reads its refusal from this preference pair, not from noShow's; with it true,
        // nothing starts even with an image set.
        new SharedPreference("pref_name", "pref_key").setDialogNoShow(app, true);
        host.menu();
        assertNull(Host.next());
    }

    @Test
    public void menuBottomStripHintsOnATapAndOpensTheStoreOnALongPress() {
        MainActivity a = host.menu();
        RecyclerView strip = a.findViewById(R.id.recyclerViewAd);
        assertEquals(24, strip.getAdapter().getItemCount());
        ImageView first = strip.getChildAt(0).findViewById(R.id.picture);
        assertTrue(first.getWidth() > 0 && first.getHeight() > 0);
        // The tap goes to the window, so a view lying over the picture would take it; a plain tap
        // only shows the long-press hint toast and starts nothing.
        Screen.tapThrough(first, first.getWidth() / 2f, first.getHeight() / 2f);
        assertEquals(a.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
        assertNull(Host.next());
        // Only a long press opens a store page; the check is on the prefix alone.
        first.performLongClick();
        assertTrue(Host.next().getDataString().startsWith(STORE));
    }

    @Test
    public void moreAppsListsTheCachedKidsAndGrownUpsAppsAndOpensTheirStorePages() throws Exception {
        // Two entries in one folder, with isG0 "0" and isG1 "1"; the asserts below show each tab
        // listing exactly one, kid by default and grown under grown-ups.
        JsonManager.saveData(app, MoreApps.JSON_FILE, MoreApps.ad_dir, "{\"folders\":[{"
                + "\"name0\":\"kid\",\"link0\":\"com.example.kid\",\"isG0\":\"0\","
                + "\"name1\":\"grown\",\"link1\":\"com.example.grown\",\"isG1\":\"1\"}]}");
        for (String name : new String[]{"kid", "grown"}) {
            // Each entry needs an image named after it, name plus .png, in the same private
            // directory as the JSON.
            try (FileOutputStream out = new FileOutputStream(new File(app.getDir(MoreApps.ad_dir, 0), name + ".png"))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        MoreAppsActivity m = host.show(MoreAppsActivity.class);
        RecyclerView list = m.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.button).performClick();
        assertEquals(STORE + "com.example.kid", Host.next().getDataString());

        // The tab switch gets 100 ms, and grown_sel is checked visible before the list is read
        // again.
        m.findViewById(R.id.grownUps).performClick();
        Host.idle(100);
        Host.visibility(m, R.id.grown_sel, VISIBLE);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.button).performClick();
        assertEquals(STORE + "com.example.grown", Host.next().getDataString());
    }
}
