// Stand-in for Google Mobile Ads' AppOpenAd: a load gives a placeholder ad (or "no fill"), shown
// once with the callbacks in the SDK's order.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.answerLoad

class AppOpenAd private constructor(val adUnitId: String) {
    private val ad = FullScreenAd()

    var fullScreenContentCallback: FullScreenContentCallback?
        get() = ad.callback
        set(value) { ad.callback = value }

    fun show(activity: Activity) = ad.show()

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) =
            answerLoad(loadCallback) { AppOpenAd(adUnitId) }
    }
}
