/*
 * Runs one coloring screen on top of DrawActivity. onCreate applies the locale and the
 * activity_animal layout and locks portrait. It then calls the inherited setup steps, view lookup,
 * colour picker, banner and colour-bar binding in a fixed order, ending with refreshData. onResume
 * hides the back-button bar again, plays the delayed colour sound and hides the top banner for
 * buyers, and each time the window regains focus it hands off to RateUsManager.
 */
package com.mimelix.coloring.games.preschool.coloring;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.mimelix.coloring.games.preschool.Data;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyLocale;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.util.List;

public class AnimalActivity extends DrawActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        new MyLocale().setUpLocale(this);
        // Setting the layout comes before the view lookups in findByViewIds.
        setContentView(R.layout.activity_animal);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // drawActivity is set before initialize and the other inherited setup calls, so it already
        // refers to this screen when they run.
        drawActivity = this;

        initialize();
        initializeOnSizeChangedValue();
        initializeMediaPlayer();

        // The listener's three callbacks have empty bodies, so loading, failing or closing the
        // interstitial changes nothing on this screen.
        Interstitial.createAd(this, new Interstitial.AdListener() {
            @Override
            public void OnClose() {

            }

            @Override
            public void OnFailed() {

            }

            @Override
            public void OnLoad() {

            }
        }, MyConstant.ISGG);
        findByViewIds();
        setUpColorPicker();
        setAd(adViewTopLayout);

        // Fill type 0 (colours) is loaded once here, and the list is shared by setBottomColorLayout and
        // refreshData.
        List<Data> namesList = getFillTypeData(0);
        setBottomColorLayout(namesList);

        chooseDrawingType();

        setDefaultColor();
        refreshData(namesList);

    }

    @Override
    protected void onResume() {

        super.onResume();

        RemoveBackButton.hideBackButtonBar(this);
        // Runs on every resume, including the first one straight after onCreate.
        playDelayedColorSound();
        // Any purchase choice above zero keeps the banner gone.
        if (SharedPreference.getBuyChoise(this) > 0)
            adViewTopLayout.setVisibility(View.GONE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Whether a dialog actually appears is decided inside RateUsManager.
            RateUsManager.maybeShowRateDialog(this);
        }
    }
}
