package com.video.downloader.snapx.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.datastore.SnaptikDataStore
import app.premium.PremiumPlanRepository
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.snaptik.tt.downloader.nologo.nowatermark.R
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import tracking.AppDispatchers
import kotlin.coroutines.resume

/**
 * The ad shown when the app opens: an app-open ad (fetchAd / showAdIfReady) or, set by the splash,
 * an interstitial (pendingAd). Tracks the resumed activity to show it on.
 */
class OpenAppAdsController(
    val context: Context,
    private val dataStore: SnaptikDataStore,
    private val remoteConfig: PremiumPlanRepository,
    private val premiumPlanRepository: PremiumPlanRepository,
    @JvmField val verifyAdWorkedTracker: AppDispatchers
) : Application.ActivityLifecycleCallbacks {

    /** The interstitial loaded for the open-app slot. */
    @JvmField var pendingAd: InterstitialAd? = null

    /** True while the interstitial is loading. */
    @JvmField var isInForeground = false

    /** True while the interstitial is being shown. */
    @JvmField var isRegistered = false

    var currentActivity: Activity? = null

    private var appOpenAd: AppOpenAd? = null

    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    fun shouldLoadAd(): Boolean = !dataStore.isProUser() && !PremiumPlanRepository.isAdsEnabledForVersion()

    /** Loads an app-open ad unless one is held; true when one is held afterwards. */
    suspend fun fetchAd(waitForResult: Boolean): Boolean {
        if (appOpenAd != null) return true
        return suspendCancellableCoroutine { continuation ->
            AppOpenAd.load(context, context.getString(R.string.admob_app_open_unit_id), AdRequest.Builder().build(),
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        continuation.resume(true)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.e(Throwable("fetchAd: onAdFailedToLoad: " + adError.message))
                        continuation.resume(false)
                    }
                })
        }
    }

    /** Shows the held app-open ad on the current activity; true once it was shown and dismissed. */
    suspend fun showAdIfReady(): Boolean {
        val ad = appOpenAd ?: return false
        val activity = currentActivity ?: return false
        appOpenAd = null
        return suspendCancellableCoroutine { continuation ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() = continuation.resume(true)

                override fun onAdFailedToShowFullScreenContent(adError: AdError) = continuation.resume(false)
            }
            ad.show(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
