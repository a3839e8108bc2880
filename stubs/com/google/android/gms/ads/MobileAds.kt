// Stand-in for Google Mobile Ads (served here only at 19.0.1, which lacks the API the code calls):
// initialisation completes at once and calls its listener. With -Dstubs.ads.nofill=true every ad
// load answers "no fill"; otherwise a load gives a plain placeholder ad.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(object : InitializationStatus {})
    }
}

/** Runs an ad callback on the main thread, after the caller returns, as the SDK does. */
internal fun postToMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/** Answers one load: the placeholder ad, or "no fill" when the run asks for it. */
internal fun <AdT> answerLoad(callback: AdLoadCallback<AdT>, placeholder: () -> AdT) =
    answerLoad(callback::onAdFailedToLoad) { callback.onAdLoaded(placeholder()) }

/** Answers one load on the main thread: [loaded], or [failed] with "no fill" when the run asks for it. */
internal fun answerLoad(failed: (LoadAdError) -> Unit, loaded: () -> Unit) = postToMain {
    if (System.getProperty("stubs.ads.nofill") == "true") {
        failed(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN))
    } else {
        loaded()
    }
}

internal const val ERROR_DOMAIN = "com.google.android.gms.ads"
