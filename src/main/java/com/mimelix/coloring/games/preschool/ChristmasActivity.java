package com.mimelix.coloring.games.preschool;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

public class ChristmasActivity extends DrawActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws. The
        // fullscreen flag hides the status bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new MyLocale().setUpLocale(this);
        setContentView(R.layout.activity_christmas);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        drawActivity = this;
        initialize();
        initializeOnSizeChangedValue();
        initializeMediaPlayer();

        MyAdmob.createAd(this);
        findByViewIds();
        setAd(adView);

        int category = 0;
        // The same category list feeds both the color bar and refreshData.
        List<Data> namesList = loadCategoryData(category);
        setBottomColorLayout(namesList);

        drawerImplementationForBrush();
        drawerImplementationForColor();
        chooseDrawingType();

        setDefaultColor();
        refreshData(namesList);

    }
    @Override
    protected void onResume() {

        // The drawers are bound again before super.onResume().
        bindBrushDrawer(brushDrawerView);
        disableBrushDrawer(colorDrawerView);
        super.onResume();

        hideNavigation();
        refreshAdState();
        // A purchase choice above zero hides the banner after refreshAdState.
        if (SharedPreference.getBuyChoise(this) > 0)
            adView.setVisibility(View.GONE);
    }
}
