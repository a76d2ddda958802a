/*
 * Collects ad revenue details through chained setters that each return the builder. setAdValue
 * copies value, currency and precision, and setNativeAd records the ad source name. commit acts
 * only once a native ad has been set. If asked, and no value is known yet, it installs a listener
 * that stores the later paid value.
 */
package com.mimelix.coloring.games.preschool.ads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

class GoogleEventBuilder {
    private var adValue: AdValue? = null
    private var valueMicros: Long = 0
    private var currencyCode: String = ""
    private var precisionType = 0
    private var adUnitId: String = ""
    private var adSourceName: String = ""
    private var nativeAd: NativeAd? = null
    fun setAdUnitId(adUnitId: String): GoogleEventBuilder {
        this.adUnitId = adUnitId
        return this
    }

    fun setAdValue(adValue: AdValue): GoogleEventBuilder {
        this.adValue = adValue
        valueMicros = adValue.valueMicros
        currencyCode = adValue.currencyCode
        precisionType = adValue.precisionType
        return this
    }

    fun setNativeAd(nativeAd: NativeAd): GoogleEventBuilder {
        this.nativeAd = nativeAd
        adSourceName =
            nativeAd.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
        return this
    }

    /**
     * JvmOverloads lets Java call commit() with no argument, which means false.
     */
    @JvmOverloads
    fun commit(loadAdValueIfNeeded: Boolean = false) {
        nativeAd?.let { ad ->
            if (loadAdValueIfNeeded && adValue == null) {
                ad.onPaidEventListener = OnPaidEventListener {
                    adValue = it
                }
            }

        }
    }
}
