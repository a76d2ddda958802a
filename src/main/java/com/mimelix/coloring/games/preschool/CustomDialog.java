/*
 * Shows an exit prompt with yes, no and more-apps buttons, drawn in an asset font and resized on
 * near-4:3 portrait screens. Each tap plays a pop animation and, if sound is on, a click. After a
 * short delay the tap closes the prompt and then just returns, opens a store search, or leaves the
 * app for the home screen. loadingAdds can fill the placeholder frame with a native ad through
 * populateContentAdView. onCreate must run first, since it creates the media player and wires the
 * listeners that onClick uses.
 */
package com.mimelix.coloring.games.preschool;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class CustomDialog extends BaseActivity implements View.OnClickListener {
	TextView messageText;
	ImageView moreAppsButton;
	TextView moreText;
	ImageView noButton;
	TextView noText;
	ConstraintLayout popUpLayout;
	int screenHeight;
	int screenWidth;
	MyMediaPlayer mediaPlayer;
	ImageView yesButton;
	TextView yesText;

	private void animateClick(View view) {
		 view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_in_low));
	}

	/**
	 * Static forwarder that the ad-loaded callback uses to fill a native ad view through the
	 * instance method.
	 */
	static void populateAdView(CustomDialog customDialog, NativeAd nativeAd, NativeAdView nativeAdView) {
		customDialog.populateContentAdView(nativeAd, nativeAdView);
	}

	/**
	 * Each asset view is registered with the ad view first so that the getters below return it.
	 * Headline, body, call-to-action and advertiser text are copied unconditionally, the first
	 * image only when the list is non-empty, and the icon view is shown or hidden depending on
	 * whether an icon exists.
	 */
	private void populateContentAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
		nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.contentad_headline));
		nativeAdView.setImageView(nativeAdView.findViewById(R.id.contentad_image));
		nativeAdView.setBodyView(nativeAdView.findViewById(R.id.contentad_body));
		nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.contentad_call_to_action));
		nativeAdView.setIconView(nativeAdView.findViewById(R.id.contentad_logo));
		nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.contentad_advertiser));
		((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
		((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
		((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
		((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
		List<NativeAd.Image> images = nativeAd.getImages();
		if (images.size() > 0) {
			((ImageView) nativeAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}
		NativeAd.Image icon = nativeAd.getIcon();
		if (icon == null) {
			nativeAdView.getIconView().setVisibility(4);
		} else {
			((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
			nativeAdView.getIconView().setVisibility(0);
		}
		nativeAdView.setNativeAd(nativeAd);
	}

	public void loadingAdds() {
		MobileAds.initialize(this);
		// Once an ad arrives, the listener inflates a fresh ad layout, fills it and replaces
		// anything already in the placeholder. A failed load is only logged, so the placeholder
		// keeps its current content.
		new AdLoader.Builder(this, MyConstant.admobUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
			public void onNativeAdLoaded(NativeAd nativeAd) {
				Log.d("NATIVE_AD", "onNativeAdLoaded: ");
				FrameLayout frameLayout = (FrameLayout) CustomDialog.this.findViewById(R.id.fl_adplaceholder);
				@SuppressLint("InflateParams") NativeAdView nativeAdView = (NativeAdView) CustomDialog.this.getLayoutInflater().inflate(R.layout.ad_content, null);
				CustomDialog.populateAdView(CustomDialog.this, nativeAd, nativeAdView);
				frameLayout.removeAllViews();
				frameLayout.addView(nativeAdView);
			}
		}).withAdListener(new AdListener() {
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				Log.d("NATIVE_AD", "onAdFailedToLoad: ");
			}
		}).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
	}

	/**
	 * The animation and sound start at once. Each action is posted 100 ms later on the main looper
	 * so they can begin before the screen closes. Any other view id gets only the animation and
	 * sound.
	 */
	public void onClick(View view) {
		animateClick(view);
		playClickSound();
		switch (view.getId()) {
			case R.id.moreApps:
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					public void run() {
						// The prompt closes before the store search starts. If no app can handle
						// the market link, the exception is only logged and nothing else opens.
						CustomDialog.this.finish();
						Uri parse = Uri.parse("market://search?q=pub:" + "Acme Kid Games");
						Intent intent = new Intent("android.intent.action.VIEW", parse);
						try {
							CustomDialog.this.startActivity(intent);
						} catch (ActivityNotFoundException e) {
							Log.w("", "Android Market is not installed");
						}
					}
				}, 100);
				return;
			case R.id.no:
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					public void run() {
						CustomDialog.this.finish();
					}
				}, 100);
				return;
			case R.id.yes:
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					public void run() {
						CustomDialog.this.finish();
						// finishAffinity also closes the activities beneath this one in the task,
						// and the home intent then takes the user out of the app.
						CustomDialog.this.finishAffinity();
						Intent intent = new Intent("android.intent.action.MAIN");
						intent.addCategory("android.intent.category.HOME");
						intent.setFlags(268435456);
						System.out.println("After Finish ::");
						CustomDialog.this.startActivity(intent);
					}
				}, 100);
				return;
			default:
				return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		new MyLocale().setUpLocale(this);    /*Setting the language of the app*/
		setContentView(R.layout.activity_custom_dialog);
		mediaPlayer = new MyMediaPlayer(this);
		Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/english.ttf");
		this.yesButton = (ImageView) findViewById(R.id.yes);
		this.noButton = (ImageView) findViewById(R.id.no);
		this.moreAppsButton = (ImageView) findViewById(R.id.moreApps);
		this.yesText = (TextView) findViewById(R.id.txt_yes);
		this.noText = (TextView) findViewById(R.id.txt_no);
		this.moreText = (TextView) findViewById(R.id.txt_more);
		this.messageText = (TextView) findViewById(R.id.txt_msg);
		this.popUpLayout = (ConstraintLayout) findViewById(R.id.popUp);
		this.yesText.setTypeface(createFromAsset);
		this.noText.setTypeface(createFromAsset);
		this.moreText.setTypeface(createFromAsset);
		this.messageText.setTypeface(createFromAsset);
		this.yesButton.setOnClickListener(this);
		this.noButton.setOnClickListener(this);
		this.moreAppsButton.setOnClickListener(this);

		// Hide the more-apps option for Play Pass users
		if (SharedPreference.getPlayPass(this) > 0) {
			((ConstraintLayout) this.moreText.getParent()).setVisibility(View.GONE);
		} else {
			((ConstraintLayout) this.moreText.getParent()).setVisibility(View.VISIBLE);
		}

		this.screenWidth = DisplayManager.getScreenWidth(this);
		this.screenHeight = DisplayManager.getScreenHeight(this);
		// This is height divided by width. The check below compares only the first three
		// characters of its text, so any ratio from 1.3 up to just under 1.4 matches. For example,
		// height 2048 and width 1536 give 1.3333 and pass, while 1.0 or 0.75 do not.
		float aspectRatio = ((float) this.screenHeight) / ((float) this.screenWidth);
		// Resize the popup on 4:3 screens
		if (String.valueOf(aspectRatio).substring(0, 3).equals("1.3")) {
			ViewGroup.LayoutParams layoutParams = this.popUpLayout.getLayoutParams();
			ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
			// The popup gets 80% of the screen height and a width of 59% of that; height 2048
			// gives 1638 tall by 966 wide.
			int round = Math.round(((float) this.screenHeight) * 0.8f);
			layoutParams2.width = Math.round(((float) round) * 0.59f);
			layoutParams2.height = round;
			this.popUpLayout.setLayoutParams(layoutParams2);
		}
	}

	protected void onResume() {
		super.onResume();
		// This runs on every resume, not only at creation, so the bar is hidden each time the
		// prompt returns to the foreground.
		RemoveBackButton.hideBackButtonBar(this);
	}

	public void playClickSound() {
		// The shared sound setting is read at each tap, so a change made elsewhere takes effect at
		// once. mediaPlayer must already exist from onCreate.
		if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
			mediaPlayer.playSound(R.raw.click);
		}
	}

}
