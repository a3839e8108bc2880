/*
 * Preloads the home screen's ads in response to a flag: a false value requests three interstitial
 * types and four rewarded types from the fragment's ad controllers, while true loads nothing.
 */
package app.home

import com.video.downloader.snapx.ui.home.HomeFragment
import ads.InterstitialAdManager
import ads.RewardedAdManager

internal class HomeFeatureFlagHandler(
    private val fragment: HomeFragment
) {
    operator fun invoke(show: Boolean) {
        // Each false value repeats all seven load requests, since nothing here records earlier
        // loads.
        if (!show) {
            fragment.interstitialAdsController.loadInterstitial(InterstitialAdManager.AdType.DOWNLOAD_VIDEO)
            fragment.interstitialAdsController.loadInterstitial(InterstitialAdManager.AdType.GIFT_BOX)
            fragment.interstitialAdsController.loadInterstitial(InterstitialAdManager.AdType.DOWNLOAD_VIDEO_SUCCESS)
            val adsController = fragment.rewardedAdsController
            adsController.loadRewardedAd(RewardedAdManager.RewardedAdType.DOWNLOAD_VIDEOS)
            adsController.loadRewardedAd(RewardedAdManager.RewardedAdType.LIMIT_DOWNLOAD_VIDEOS)
            adsController.loadRewardedAd(RewardedAdManager.RewardedAdType.CHECK_POINTS1)
            adsController.loadRewardedAd(RewardedAdManager.RewardedAdType.CHECK_POINTS2)
        }
    }
}
