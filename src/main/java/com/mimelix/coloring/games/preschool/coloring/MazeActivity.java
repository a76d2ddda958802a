/*
 * Maze coloring screen built on DrawActivity. onCreate applies the locale, inflates activity_maze,
 * requests portrait and then calls the inherited setup steps in a fixed order, from initialize to
 * refreshData. The interstitial is created with empty callbacks, so its outcome changes nothing
 * here. Each resume hides the back button bar and replays the delayed color sound, and regaining
 * focus may show the rate dialog.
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

public class MazeActivity extends DrawActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set up before setContentView, so the layout is inflated after that step.
        MyLocale myLocale = new MyLocale();
        myLocale.setUpLocale(this);

        setContentView(R.layout.activity_maze);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Assigned before initialize and the other inherited setup calls that follow it.
        drawActivity = this;
        // initialize all view resources and data
        initialize();

        //initialize width and height
        initializeOnSizeChangedValue();
        //initialize media player
        initializeMediaPlayer();

        // Create interstitial ad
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

        // get all view by its id
        findByViewIds();

        setUpColorPicker();
        setAd(adViewTopLayout);
        // get bottom color new coloring design
        List<Data> fillTypeList= getFillTypeData(0);
        // set the data of color for all mode
        setBottomColorLayout(fillTypeList);
        // Choose a mode for drawing
        chooseDrawingType();
        setDefaultColor();
        // Receives the same list passed to setBottomColorLayout, so both start from fill-type data
        // 0.
        refreshData(fillTypeList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        playDelayedColorSound();
        // Checked on every resume, so the top ad view is hidden once the stored purchase value is
        // above zero on returning here.
        if (SharedPreference.getBuyChoise(this) > 0) {
            adViewTopLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Acts only when focus is gained; losing focus does nothing here.
        if (hasFocus) {
            RateUsManager.maybeShowRateDialog(this);
        }
    }
}
