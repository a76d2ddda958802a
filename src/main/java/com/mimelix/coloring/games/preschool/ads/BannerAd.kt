/*
 * Loads an anchored adaptive banner into a container the caller supplies and reports each paid
 * impression. SetAD checks the global ad flag, builds the view, sizes it with getAdSize and loads
 * a request. It then attaches a paid-event listener that logs a Firebase impression event and
 * hands the value to GoogleEventBuilder.
 */
package com.mimelix.coloring.games.preschool.ads

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.widget.FrameLayout

import com.mimelix.coloring.games.preschool.MyConstant
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.analytics.FirebaseAnalytics

class BannerAd(private val activity: Activity) {
    /**
     * Converts the display width from pixels to dp, which the adaptive banner size needs.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display: Display
        val outMetrics = DisplayMetrics()
        // From API 30 the activity's own display is read with getRealMetrics, and the !! throws if
        // no display is attached; older versions use the deprecated default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity.display!!
            display.getRealMetrics(outMetrics)
        } else {
            @Suppress("DEPRECATION")
            display = activity.windowManager.defaultDisplay
            @Suppress("DEPRECATION")
            display.getMetrics(outMetrics)
        }

        val density = outMetrics.density

        val adWidthPixels = outMetrics.widthPixels

        // toInt truncates, so 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    fun SetAD(adContainerView: FrameLayout, fromGG: Boolean) {
        if (!MyConstant.canShowAd) {
            return
        }

        val adView = AdView(activity)
        adView.adUnitId = MyConstant.ADMOB_BANNER_AD_ID
        // Clearing the container first leaves a single banner in it when SetAD runs again.
        adContainerView.removeAllViews()
        adContainerView.addView(adView)

        val adRequest = AdRequest.Builder().build()

        // The size is set before loadAd, as the ads SDK requires.
        adView.setAdSize(getAdSize())
        adView.loadAd(adRequest)

        adView.onPaidEventListener = OnPaidEventListener { adValue: AdValue ->
            Handler(Looper.myLooper()!!).post {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "adMob")
                // Micros divided by one million give currency units, so 25000 becomes 0.025. The
                // Float step can round.
                params.putDouble(FirebaseAnalytics.Param.VALUE, (adValue.valueMicros / 1000000f).toDouble())
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "BannerAd")
                params.putString(FirebaseAnalytics.Param.CURRENCY, adValue.currencyCode)
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params)
                GoogleEventBuilder().setAdUnitId(MyConstant.ADMOB_BANNER_AD_ID).setAdValue(adValue).commit()
            }
        }
    }
}
