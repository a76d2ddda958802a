/*
 * Runs one coloring screen on top of DrawActivity with the activity_connect_dots layout, locked to
 * portrait. onCreate sets the locale and the layout first. It then runs the inherited setup steps,
 * view lookup, colour picker, banner and colour-bar binding, ending with refreshData on the same
 * colour list. Each resume hides the back-button bar again, plays the delayed colour sound and
 * hides the banner when the stored purchase choice is above zero, and regaining focus asks
 * RateUsManager about a rating dialog.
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

public class ConnectDotsActivity extends DrawActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        new MyLocale().setUpLocale(this);
        // The layout must exist before findByViewIds and setAd use its views.
        setContentView(R.layout.activity_connect_dots);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        drawActivity = this;
        initialize();
        initializeOnSizeChangedValue();
        initializeMediaPlayer();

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

        // Fill type 0 (colours) is loaded once, and the list is shared by the color bar and refreshData.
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
        // Because onResume also follows onCreate, the delayed colour sound plays on first entry as
        // well as on each return.
        playDelayedColorSound();
        // A purchase choice above zero hides the banner.
        if (SharedPreference.getBuyChoise(this) > 0)
            adViewTopLayout.setVisibility(View.GONE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus, for example behind a dialog, skips the rate check; it runs again each time
        // focus comes back.
        if (hasFocus) {
            // Whether a dialog actually appears is decided inside RateUsManager.
            RateUsManager.maybeShowRateDialog(this);
        }
    }
}
