/*
 * Collects the view model's loading flag for the home fragment. Whenever the flag says no download
 * is in progress, it asks the fragment's interstitial and rewarded ad controllers to load a fixed
 * set of ad types. Because collection goes through collectLatest, a new flag value cancels any
 * handler call still running for the previous one.
 */
package app.home

import app.ads.InterstitialAdManager
import app.ads.RewardedAdManager
import com.video.downloader.snapx.ui.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest

class DownloadFlagCollector(private val fragment: HomeFragment) {

    suspend fun collect() {
        fragment.homeViewModel.loadingState.collectLatest(DownloadFlagHandler(fragment)::handle)
    }

    private class DownloadFlagHandler(private val fragment: HomeFragment) {

        suspend fun handle(isInDownloadProcess: Boolean) {
            when (isInDownloadProcess) {
                // While a download is running, nothing is loaded. Loads happen only when the false
                // value arrives.
                true -> {}
                false -> {
                    fragment.interstitialAdsController.load(InterstitialAdManager.AdType.DOWNLOAD_VIDEO)
                    fragment.interstitialAdsController.load(InterstitialAdManager.AdType.GIFT_BOX)
                    fragment.interstitialAdsController.load(InterstitialAdManager.AdType.DOWNLOAD_VIDEO_SUCCESS)
                    fragment.rewardedAdsController.apply {
                        load(RewardedAdManager.AdType.DOWNLOAD_VIDEOS)
                        load(RewardedAdManager.AdType.LIMIT_DOWNLOAD_VIDEOS)
                        load(RewardedAdManager.AdType.CHECK_POINTS1)
                        load(RewardedAdManager.AdType.CHECK_POINTS2)
                    }
                }
            }
        }

    }

}
