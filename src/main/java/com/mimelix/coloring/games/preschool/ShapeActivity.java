package com.mimelix.coloring.games.preschool;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import java.util.List;

/**
 * Unlike the other drawing screens, no locale is set here, and onResume never hides e after a
 * purchase.
 */
public class ShapeActivity extends DrawActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view is set before findByViewIds, so the views it looks up exist.
		setContentView(R.layout.activity_shape);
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
		// The calls run in the same order as the other drawing screens, but without the purchase
		// check that hides e.
		x(d);
		disableBrushDrawer(c);
		super.onResume();
		hideNavigation();
		z();
	}
}
