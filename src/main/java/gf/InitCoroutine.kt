/*
 * Runs the splash startup in a fixed order: it raises the ads-loading flag, resets the ad
 * verification tracker, checks the referrer for pro users, then waits for config and pro status
 * and after that for Mobile Ads initialization. Other ad formats load in the background, while the
 * open-app ad gets up to ten seconds to load and is then shown if ready, before the navigation
 * flag is raised.
 */
package gf

import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel
import app.premium.PremiumPlanRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import analytics.Analytics
import ads.EventForwarder
import ads.InterstitialAdManager
import ads.OpenAppLoadCallback
import ads.OpenAppShowCallback
import ads.RewardedAdManager

/**
 * Initializes core splash-screen dependencies and blocking ad readiness checks
 * before allowing navigation.
 */
internal suspend fun initSplash(model: SplashScreenViewModel, intentReferrerParam: String?) {
    model.adsLoadingFlag.value = true
    model.verifyAdWorkedTracker.apply {
        isAdWorked = false
        isAdTracked = false
        isAdVerified = false
        isAdReported = false
    }

    // Check referrer if user is pro
    if (runBlocking { model.dataStore.isProUser() }) {
        intentReferrerParam?.let { model.checkReferrer(it) }
    }

    // Suspends until both the config fetch and the pro refresh have completed or timed out, so
    // every later step runs after them.
    fetchConfigAndCheckPro(model)

    // Initialize ads
    suspendCoroutine<Unit> { cont ->
        MobileAds.initialize(model.adsInitializer.context, EventForwarder(cont))
    }

    // เกือบจะจบเเล้ว เลยเริ่มโหลดrewared
    model.viewModelScope.launch {
        // These loads run in the view model scope and are not awaited, so navigation never waits
        // for them.
        model.rewardedAdsController.loadRewardedAd(RewardedAdManager.RewardedAdType.DOWNLOAD_VIDEOS)
        model.interstitialAdsController.loadInterstitial(InterstitialAdManager.AdType.DOWNLOAD_VIDEO)
        model.homeAppNativeAdsController.loadAd()
    }

    // The block's result is discarded; the timeout only caps how long the splash waits for the
    // open-app ad to load, here 10000 ms.
    withTimeoutOrNull(10000L) {
        if (!model.openAppAdsController.shouldLoadAd() || PremiumPlanRepository.isOpenAdsDisabledByVersion()) {
            false
        } else if (PremiumPlanRepository.isOpenAdsEnabledByType()) {
            model.openAppAdsController.fetchAd(true)
        } else {
            // On this path the ad is loaded directly: isInForeground acts as an in-progress marker
            // set before the load, so a repeated entry resumes false instead of starting a second
            // request, and an existing pendingAd resumes true at once.
            suspendCancellableCoroutine<Boolean?> { continuation ->
                // If an ad is already loading or showing, just resume
                if (model.openAppAdsController.isInForeground) {
                    continuation.resume(false)
                    return@suspendCancellableCoroutine
                }

                // If already loaded, resume true
                if (model.openAppAdsController.pendingAd != null) {
                    continuation.resume(true)
                    return@suspendCancellableCoroutine
                }

                model.openAppAdsController.isInForeground = true

                val adUnitId = model.openAppAdsController.context.getString(R.string.admob_interstitial_unit_id)
                val request = AdRequest.Builder().build()

                // The callback receives the continuation, and this coroutine stays suspended until
                // the callback resumes it or the ten-second limit ends the wait.
                InterstitialAd.load(
                    model.openAppAdsController.context,
                    adUnitId,
                    request,
                    OpenAppLoadCallback(model.openAppAdsController, continuation)
                )
            }
        }

    }

    // Close loading ads flag
    model.adsLoadingFlag.value = false

    // Show the open-app ad if one is ready
    val shown = if (!model.openAppAdsController.shouldLoadAd() || PremiumPlanRepository.isOpenAdsDisabledByVersion()) {
        // Uses the same gating as the load step, so whenever loading was skipped the show step
        // yields false too.
        false
    } else if (PremiumPlanRepository.isOpenAdsEnabledByType()) {
        model.openAppAdsController.showAdIfReady()
    } else {
        suspendCancellableCoroutine<Boolean?> { continuation ->
            val ad = model.openAppAdsController.pendingAd

            // isRegistered keeps one ad from being shown twice; without a current activity or a
            // loaded ad there is nothing to show, so the result is false.
            if (model.openAppAdsController.isRegistered || model.openAppAdsController.currentActivity == null || ad == null) {
                continuation.resume(false)
                return@suspendCancellableCoroutine
            }

            // ตั้งค่าคอลแบคที่นี่ ก่อนจะเรียก show()
            ad.fullScreenContentCallback = OpenAppShowCallback(model.openAppAdsController, continuation)

            model.openAppAdsController.currentActivity?.let {
                // The flag is set just before show, so any later pass through the check above
                // resumes false.
                model.openAppAdsController.isRegistered = true
                model.openAppAdsController.pendingAd?.show(it)
            }
        }
    }

    if (shown == true) {
        Analytics.logEvent("show_ads_open_app")
    }

    // Delay before navigating
    delay(300)

    model.navigationFlag.value = true
}
