package com.mimelix.coloring.games.preschool;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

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

        MyAdmob.createAd(this);
        findByViewIds();
        setAd(adView);

        int category = 0;
        // Category 0 is loaded once, and the list is shared by the color bar and refreshData.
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
        // Banner visibility is left to refreshAdState here, with no purchase check after it.
        refreshAdState();
    }

}
