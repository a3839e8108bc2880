// Stand-in for Google Mobile Ads' AdLoader (native ads): a load gives a plain placeholder native ad
// to the forNativeAd listener, or "no fill" to the ad listener with -Dstubs.ads.nofill=true.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?
) {
    fun loadAd(adRequest: AdRequest) =
        answerLoad({ listener?.onAdFailedToLoad(it) }) { onLoaded?.onNativeAdLoaded(PlaceholderNativeAd()) }

    class Builder(context: Context, adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null

        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = apply { this.onLoaded = onLoaded }

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun build() = AdLoader(onLoaded, listener)
    }

    private class PlaceholderNativeAd : NativeAd() {
        override val headline = "Ad"
        override val body = "A placeholder ad."
        override val callToAction = "Open"
    }
}
