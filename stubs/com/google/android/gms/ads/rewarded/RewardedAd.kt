// Stand-in for Google Mobile Ads' RewardedAd: a load gives a placeholder ad (or "no fill"); showing
// it runs the callbacks in the SDK's order and grants its reward before the dismissal.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.answerLoad

class RewardedAd private constructor(val adUnitId: String) {
    private val ad = FullScreenAd()

    var fullScreenContentCallback: FullScreenContentCallback?
        get() = ad.callback
        set(value) { ad.callback = value }

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        ad.show { listener.onUserEarnedReward(RewardItem(1, "reward")) }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) =
            answerLoad(loadCallback) { RewardedAd(adUnitId) }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

class RewardItem(val amount: Int, val type: String)
