package com.mimelix.coloring.games.preschool;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import java.util.List;

public class AlphabetActivity extends DrawActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        new MyLocale().setUpLocale(this);
        // The layout must be set before findByViewIds and setAd, which look up and use its views.
        setContentView(R.layout.activity_alphabet);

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
        // This runs before super.onResume(), on every return to the screen.
        bindBrushDrawer(DrawActivity.brushDrawerView);
        disableBrushDrawer(DrawActivity.colorDrawerView);
        super.onResume();
        hideNavigation();
        refreshAdState();
        // A stored purchase choice above zero hides the banner after refreshAdState.
        if (SharedPreference.getBuyChoise(this) > 0)
            adView.setVisibility(View.GONE);
    }
}
