/*
 * Runs the splash startup sequence on the view model: it shows loading, resets the ad-tracker
 * flags, initializes analytics, remote config and the ads SDK, starts the download-ad preloads in
 * the background, waits for an open-app or interstitial ad to load, and may show an open-app ad
 * before it signals navigation. The helper classes each take the view model and drive its
 * controllers, and InitSplashCoroutine.run calls them in a fixed order. The remote config fetch
 * and the ad load are each wrapped in a 10-second withTimeout, which throws
 * TimeoutCancellationException if the block runs longer.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import app.ads.InterstitialAdManager
import app.ads.InterstitialLoadCallback
import app.ads.RewardedAdManager
import app.datastore.AlreadySharedInMissionFetch
import app.signals.Analytics
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

/*
* Coroutine launched by SplashScreenViewModel.init
*/
class InitSplashCoroutine(
    private val viewModel: SplashScreenViewModel,
    private val initSource: String
) {
    suspend fun run() {
        // show loading
        viewModel.loadingVisibilityFlow.value = true

        // Every tracker flag starts false for this splash run.
        viewModel.verifyAdWorkedTracker.apply {
            isRewardedWorked = false
            isInterstitialWorked = false
            isOpenAppWorked = false
            isNativeWorked = false
        }

        // runBlocking blocks the calling thread until the data store read finishes, and
        // checkReferrer runs only when fetch returns true.
        if (runBlocking { AlreadySharedInMissionFetch(viewModel.dataStore).fetch() }) {
            viewModel.checkReferrer(initSource)
        }

        // track Analytics
        withContext(viewModel.analyticsTracker.dispatcher) {
            viewModel.analyticsTracker.initialize()
        }

        // wait for remoteConfig to be fetched to start ads
        withTimeout(10000L) {
            FetchRemoteConfigCoroutine(viewModel = viewModel).run()
        }

        // Admob initialization
        viewModel.adsInitializer.apply { initialize(context) }

        // The launch in viewModelScope is not awaited, so the download ad loads run alongside the
        // interstitial wait below and stop when that scope is cancelled.
        launchDownloadSetup()

        // This waits up to 10 seconds for the ad load, and the Boolean that
        // InterstitialAdCoroutine.run returns is not used here.
        withTimeout(10000L) {
            InterstitialAdCoroutine(viewModel = viewModel).run()
        }

        // hide loading
        viewModel.loadingVisibilityFlow.value = false

        // show openAppAd if condition true
        val openAppAdShown = if(viewModel.openAppAdsController.canShowAd()) {
            // These checks match the ones in InterstitialAdCoroutine: when the config is disabled,
            // the result is false; when open-app is enabled, showAdSuspend shows the ad; otherwise
            // the call goes to showAdSuspendWhenNotAvailable.
            if(!viewModel.remoteConfig.isDisabled()) {
                if(viewModel.remoteConfig.isOpenAppEnabled()) {
                    viewModel.openAppAdsController.showAdSuspend()
                } else {
                    viewModel.openAppAdsController.showAdSuspendWhenNotAvailable()
                }
            } else {
                false
            }
        } else {
            false
        }
        if(openAppAdShown) {
            Analytics.logEvent(Analytics.instance, "show_ads_open_app")
        }
        // There is a 300 ms pause after any ad before splashFinishedFlow is set to true.
        delay(300)
        // navigate to main app
        viewModel.splashFinishedFlow.value = true  //Navigate to main app
    }

    private fun launchDownloadSetup() {
        viewModel.viewModelScope.launch {
            DownloadSetupCoroutine(viewModel = viewModel).run()
        }
    }
}

class FetchRemoteConfigCoroutine(
    private val viewModel: SplashScreenViewModel
) {
    suspend fun run() {
        // wait for remoteConfig to be fetched to start ads
        viewModel.remoteConfig.fetchAndActivateMinimumInterval()
    }
}

class DownloadSetupCoroutine(
    private val viewModel: SplashScreenViewModel,
) {
    /**
     * run is not a suspend function, so it starts the three loads and returns without waiting for
     * them.
     */
    fun run() {
        viewModel.apply {
            // load ad download
            rewardedAdsController.loadAd(RewardedAdManager.AdType.DOWNLOAD_VIDEOS)
            interstitialAdsController.loadAd(InterstitialAdManager.AdType.DOWNLOAD_VIDEO)

            // preload home
            homeAppNativeAdsController.load()
        }
    }
}

class InterstitialAdCoroutine(
    private val viewModel: SplashScreenViewModel,
) {
    /**
     * run returns false when the controller cannot show an ad or the config is disabled; otherwise
     * it either suspends on loadAdSuspend(true) or loads an interstitial through the SDK.
     */
    suspend fun run(): Boolean {
        // load interstitial ad
        val adCondition = if(viewModel.openAppAdsController.canShowAd()) {
            if(!viewModel.remoteConfig.isDisabled()) {
                if (viewModel.remoteConfig.isOpenAppEnabled()) {
                    viewModel.openAppAdsController.loadAdSuspend(true)
                } else {
                    // resumed right away, or by the load callback once loading ends
                    suspendCancellableCoroutine<Boolean> { continuation ->
                        if (!viewModel.openAppAdsController.isFirstLaunch) {
                            // isFirstLaunch allows only one SDK load. For example, if
                            // isFirstLaunch is false and adConfig is null, the flag is set to true
                            // and a load starts, and InterstitialLoadCallback later resumes the
                            // continuation; a later call then finds the flag set and resumes false
                            // at once.
                            if (viewModel.openAppAdsController.adConfig == null) {
                                viewModel.openAppAdsController.apply {
                                    isFirstLaunch = true
                                    InterstitialAd.load(
                                        context,
                                        context.getString(
                                            R.string.admob_interstitial_unit_id,
                                        ),
                                        AdRequest.Builder().build(),
                                        InterstitialLoadCallback(this, continuation)
                                    )
                                }
                            } else {
                                // When adConfig is already present, the continuation resumes true
                                // without a new load.
                                continuation.resume(true)
                            }
                        } else {
                            continuation.resume(false)
                        }
                    }
                }
            } else {
                false
            }
        } else {
            false
        }

        return adCondition
    }
}
