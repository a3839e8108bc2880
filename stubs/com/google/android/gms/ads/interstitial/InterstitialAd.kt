// Stand-in for Google Mobile Ads' InterstitialAd: a load gives a placeholder ad (or "no fill"),
// shown once with the callbacks in the SDK's order.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.answerLoad

class InterstitialAd private constructor(val adUnitId: String) {
    private val ad = FullScreenAd()

    var fullScreenContentCallback: FullScreenContentCallback?
        get() = ad.callback
        set(value) { ad.callback = value }

    fun show(activity: Activity) = ad.show()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) =
            answerLoad(loadCallback) { InterstitialAd(adUnitId) }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
