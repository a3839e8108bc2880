// Stand-in for how Google Mobile Ads shows a full-screen ad: once, with the callbacks in the SDK's
// order (shown, then the reward if any, then dismissed); showing it again fails.
package com.google.android.gms.ads

internal class FullScreenAd {
    var callback: FullScreenContentCallback? = null
    private var shown = false

    fun show(onReward: () -> Unit = {}) = postToMain {
        if (shown) {
            callback?.onAdFailedToShowFullScreenContent(
                AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown.", ERROR_DOMAIN)
            )
            return@postToMain
        }
        shown = true
        callback?.onAdShowedFullScreenContent()
        onReward()
        callback?.onAdDismissedFullScreenContent()
    }

    private companion object {
        const val ERROR_CODE_AD_REUSED = 1
    }
}
