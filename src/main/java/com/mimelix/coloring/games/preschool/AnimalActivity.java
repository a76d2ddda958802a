package com.mimelix.coloring.games.preschool;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import java.util.List;

public class AnimalActivity extends DrawActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        new MyLocale().setUpLocale(this);
        // Setting the layout comes before the view lookups in findByViewIds.
        setContentView(R.layout.activity_animal);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        drawActivity = this;

        initialize();
        initializeOnSizeChangedValue();
        initializeMediaPlayer();

        MyAdmob.createAd(this);
        findByViewIds();
        setAd(adView);

        int category = 0;
        // Category 0 is loaded once here, and the list is shared by setBottomColorLayout and
        // refreshData.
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

        bindBrushDrawer(brushDrawerView);
        disableBrushDrawer(colorDrawerView);
        super.onResume();

        hideNavigation();
        refreshAdState();
        // Any purchase choice above zero overrides refreshAdState and keeps the banner gone.
        if (SharedPreference.getBuyChoise(this) > 0)
            adView.setVisibility(View.GONE);
    }
}
