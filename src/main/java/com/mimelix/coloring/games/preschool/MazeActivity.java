package com.mimelix.coloring.games.preschool;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import java.util.List;

/**
 * Only the layout resource sets this screen apart. The setup order is the same as in the other
 * drawing screens.
 */
public class MazeActivity extends DrawActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// set locale
		new MyLocale().setUpLocale(this);

		// The content view is set before findByViewIds, so the views it looks up exist.
		setContentView(R.layout.activity_maze);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// class initializing
		drawActivity = this;  // set this for all method to access

		initialize();
		initializeOnSizeChangedValue();
		initializeMediaPlayer();

		// for ad
		MyAdmob.createAd(this);

		findByViewIds();			// find all view by their ids
		setAd(e);	// set ad

		// load all drawing list
		List<Data> allColorList = y(0);
		
		// set bottom color picker layout
		setBottomColorLayout(allColorList);

		// bottom brushPicker layout implementation
		drawerImplementationForBrush();

		// bottom colorPicker layout implementation
		drawerImplementationForColor();

		// choose drawing type
		chooseDrawingType();
		setDefaultColor();

		// set initial view and drawing list
		refreshData(allColorList);
	}

	
	@Override
	protected void onResume()
	{
		x(d);
		disableBrushDrawer(c);
		super.onResume();
		hideNavigation();
		z();
		int i = SharedPreference.getBuyChoise(this);
		// Any positive purchase choice hides e. A value of 0 leaves it visible, matching MyAdmob,
		// which only loads ads when the value is 0.
		if (i > 0) {
			e.setVisibility(View.GONE);
		}
	}
}
