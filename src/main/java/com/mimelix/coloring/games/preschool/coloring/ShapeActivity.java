/*
 * Shape coloring screen built on DrawActivity. onCreate inflates activity_shape, requests portrait
 * and runs the inherited setup steps in a fixed order, from initialize to refreshData. Unlike its
 * sibling screens, it applies no locale and its resume never hides the top ad view. The
 * interstitial is created with empty callbacks; each resume hides the back button bar and replays
 * the delayed color sound.
 */
package com.mimelix.coloring.games.preschool.coloring;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.mimelix.coloring.games.preschool.Data;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.util.List;

public class ShapeActivity extends DrawActivity {

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shape);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Assigned before initialize and the inherited setup calls after it.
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
        List<Data> fillTypeList = getFillTypeData(0);
        // set the data of color for all mode
        setBottomColorLayout(fillTypeList);
        // Choose a mode for drawing
        chooseDrawingType();
        setDefaultColor();
        // Uses the same list that setBottomColorLayout received, fill-type data 0.
        refreshData(fillTypeList);
    }

    @Override
    protected void onResume() {
        super.onResume();

        RemoveBackButton.hideBackButtonBar(this);
        playDelayedColorSound();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The rate dialog may appear only when the window gains focus.
        if (hasFocus) {
            RateUsManager.maybeShowRateDialog(this);
        }
    }
}
