/*
 * Shows a full-screen promotion for another app: the promo bitmap from AdManager sits in a copter
 * layout that slides up into view, and the Yes, Never and Cancel buttons appear only after that
 * slide ends. Every exit, by button or Back, goes through onBackPressed, which slides the copter
 * off the top and finishes the activity when that slide ends. Yes and Never both store the no-show
 * flag through SharedPreference, and Yes also opens AdManager.promoteLink in the store.
 */
package com.mimelix.coloring.games.preschool.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimelix.coloring.games.preschool.MainActivity;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyLocale;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SettingsActivity;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.tools.RedirectManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.util.List;

public class NewApp extends Activity implements View.OnClickListener {
	ConstraintLayout copter;

	private Button btnYes, btnNever, btnCancel;

	private ImageView iv;
	public boolean showAppsRelative = false;
	MyMediaPlayer mediaPlayer ;
	public MainActivity activity;

	static void setButtonsVisibility(final NewApp newApp, final int yesVisibilityMode) {
		newApp.setVisibilityBtn(yesVisibilityMode);
	}

	private void animateClick(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(),
				R.anim.pop_in_low));
	}

	/**
	 * Hides the buttons, then moves the copter from 3000 px below its laid-out place up to it over
	 * 500 ms; the end callback shows them again, so nothing can be pressed while it slides in.
	 */
	private void copterComes() {

		setVisibilityBtn(View.INVISIBLE);

		TranslateAnimation copterAnimation = new TranslateAnimation(0, 0, 3 * 1000,
				0);
		copterAnimation.setDuration(500);
		copter.setAnimationCacheEnabled(true);
		copter.startAnimation(copterAnimation);
		copterAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				setButtonsVisibility(NewApp.this, View.VISIBLE);
				copter.clearAnimation();

			}
		});
	}

	/**
	 * Mirror of copterComes: hides the buttons and moves the copter from its place to 3000 px
	 * above it in 500 ms, then finishes with no window transition.
	 */
	private void copterLeave() {
		setVisibilityBtn(View.INVISIBLE);

		TranslateAnimation copterAnimation = new TranslateAnimation(0, 0, 0,
				-3 * 1000);
		copterAnimation.setDuration(500);
		copter.startAnimation(copterAnimation);
		copterAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hidden before finishing because, once the animation ends, the view falls back to
				// its laid-out place and would be drawn there again.
				copter.setVisibility(View.INVISIBLE);
				finish();
				overridePendingTransition(0, 0);
				copter.clearAnimation();
			}
		});
	}

	/**
	 * Applies one visibility to all three buttons; only Yes gets the zoom pulse, started when
	 * shown and cleared when hidden so no animation keeps running on it.
	 */
	private void setVisibilityBtn(int visibility) {
		if (visibility == View.VISIBLE){
			startButtonAnimation(btnYes);
		}
		else{
			btnYes.clearAnimation();
		}
		btnYes.setVisibility(visibility);
		btnCancel.setVisibility(visibility);
		btnNever.setVisibility(visibility);

	}

	private void startButtonAnimation(Button btn){
		Animation animationZoom = AnimationUtils.loadAnimation(this,
				R.anim.zoomin_zoomout_coloringbook);
		animationZoom.setDuration(800);

		btn.startAnimation(animationZoom);
	}

	/**
	 * Matches the market intent against installed activities; the first one from
	 * com.android.vending is launched explicitly and the method returns, otherwise, including on
	 * an empty match list, the web store page opens in any handler. For example packagename x.y
	 * gives details?id=x.y on either address.
	 */
	public void adPressed(String packagename) {
		Uri uri = Uri.parse("market://details?id=" + packagename);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

		PackageManager pm = getPackageManager();
		List<ResolveInfo> list = pm.queryIntentActivities(goToMarket, 0);
		for (ResolveInfo rInfo : list) {
			if (rInfo.activityInfo.applicationInfo.packageName
					.equals("com.android.vending")) {
				ActivityInfo activity = rInfo.activityInfo;
				ComponentName componentName = new ComponentName(
						activity.applicationInfo.packageName, activity.name);
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				goToMarket.setComponent(componentName);
				startActivity(goToMarket);
				return;
			}
		}
		// If Play Store app is not available, open in Browser
		String url = "https://play.google.com/store/apps/details?id="
				+ packagename;
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(i);
	}

	/**
	 * Set on the first Back or button press and never cleared, so copterLeave runs at most once
	 * per instance and later presses are ignored.
	 */
	boolean  isExiting = false;
	@Override
	public void onBackPressed() {
		if (!isExiting) {
			isExiting = true;
			copterLeave();
		}
	}

	@Override
	public void onClick(View v) {
		animateClick(v);
		mediaPlayer.playClickSound();
		switch (v.getId()) {
		case R.id.btnYes:

			System.err.println("promolink:"+AdManager.promoteLink);
			// Yes and Never both set the no-show flag to true; Cancel only leaves.
			sharedPref.setDialogNoShow(this, true);
			onBackPressed();
			// onBackPressed above only starts the 500 ms slide-out and returns, so the store opens
			// at once while the copter is still leaving.
			RedirectManager.showAppInStore(this , AdManager.promoteLink);
			break;
		case R.id.btnCancel:
			onBackPressed();

			break;
		case R.id.btnNever:
			sharedPref.setDialogNoShow(this, true);
			onBackPressed();
			break;

		default:
			break;
		}

	}

	private SharedPreferences sharedPrefisShow;
	private SharedPreference sharedPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		MyConstant.showNewApp = false;
		new MyLocale().setUpLocale(this);
		setContentView(R.layout.newapp);
		if (sharedPref == null) {
			sharedPref = new SharedPreference("pref_name", "pref_key");
		}
		mediaPlayer = new MyMediaPlayer(this);
		Typeface font = Typeface.createFromAsset(getAssets(),
				SettingsActivity.TTF_PATH);
		iv = (ImageView) findViewById(R.id.imageView);
		// The image is read once from a static bitmap on AdManager; a null value leaves the view
		// with no image.
		iv.setImageBitmap(AdManager.promoteMain);
		System.err.println("promo code new app::"+AdManager.promoteMain+","+AdManager.promoteCode);


		copter = (ConstraintLayout) findViewById(R.id.copter);


		btnYes = (Button) findViewById(R.id.btnYes);

		btnYes.setTypeface(font);
		btnYes.setOnClickListener(this);



		btnNever = (Button) findViewById(R.id.btnNever);

		btnNever.setTypeface(font);
		btnNever.setOnClickListener(this);

		btnCancel = (Button) findViewById(R.id.btnCancel);

		btnCancel.setTypeface(font);
		btnCancel.setOnClickListener(this);

		System.err.println("promo code::"+AdManager.promoteCode);

		// Runs last because it calls setVisibilityBtn, which needs all three buttons already
		// found.
		copterComes();

	}

	@Override
	protected void onResume() {
		super.onResume();
		RemoveBackButton.hideBackButtonBar(this);
	}

}
