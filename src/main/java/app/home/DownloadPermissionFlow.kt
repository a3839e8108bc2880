/*
 * Runs the steps after the user picks a quality item. It stores the URL info and hides the quality
 * options, then requests storage or media permission. When permission is granted, pro users
 * download at once. A free user at the limit gets a buy-pro or watch-ad dialog, and any other user
 * is gated behind a rewarded or interstitial ad before startDownload. When permission is denied,
 * it removes the media item and offers to open the app's settings page.
 */
package app.home

import ads.RewardedAdManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.remoteconfig.RemoteConfigManager
import app.ui.common.CommonDialog
import app.ui.snackbar.SnackbarHelper
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.domain.model.VideoQualityItem
import com.video.downloader.snapx.ui.home.HomeFragment
import iap.coroutines.PlayerSettingsFragment
import kotlinx.coroutines.runBlocking
import app.analytics.AnalyticsTracker
import kotlin.random.Random

/**
 * Full download-permission + ad-gating flow.
 */
class DownloadPermissionFlow(
    private val request: MediaItemUiState,
    private val fragment: HomeFragment,
    private val item: VideoQualityItem,
    private val optionOne: Boolean,
    private val optionTwo: Boolean
) {

    /**
     * Without media there is nothing to download, so the flow ends before any state change or
     * permission prompt.
     */
    suspend fun run() {
        val media = request.media
        if (media == null) return

        val info = request.urlInfo

        val homeViewModel = fragment.homeViewModel
        val uiState = homeViewModel.uiState
        while (true) {
            val old = uiState.value
            // Retry loop, so a concurrent update between read and compareAndSet is not lost; the
            // rest of the state is copied from the newest value.
            if (uiState.compareAndSet(old, old.copy(urlInfo = info, showQualityOptions = false))) {
                break
            }
        }

        // From API 33 only READ_MEDIA_IMAGES is requested; older versions ask for write and read
        // external storage.
        val permissions = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf("android.permission.READ_MEDIA_IMAGES")
        } else {
            arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        }

        val result = fragment.permissionRequester.request(permissions)
        // Ordinal 0 is treated as granted and 1 to 3 as not granted; any other ordinal matches no
        // branch and the flow ends without action.
        when (result.ordinal) {
            0 -> { // granted
                val hvm = fragment.homeViewModel
                if (hvm.isPro()) {
                    fragment.homeViewModel.startDownload(info, media, item, optionOne, optionTwo)
                    return
                }

                // The limit dialog is shown only when the limit ad is loaded; with a null ad, the
                // code falls through to the normal ad path below. The watch-ads callback ignores
                // its result and does not start the download.
                if (fragment.homeViewModel.freeLimitReached) {
                    val ad = fragment.rewardedAdsController.rewardedAds[RewardedAdManager.RewardedAdType.LIMIT_DOWNLOAD_VIDEOS]
                    if (ad != null) {
                        CommonDialog(
                            fragment.requireContext(),
                            R.string.popup_max_free_download_title,
                            R.string.popup_max_free_download_message,
                            R.string.cw_buy_pro,
                            R.string.watch_ads,
                            {
                                PlayerSettingsFragment.show(fragment.childFragmentManager)
                            },
                            {
                                fragment.rewardedAdsController.showRewardedAd(
                                    fragment.requireActivity(),
                                    RewardedAdManager.RewardedAdType.LIMIT_DOWNLOAD_VIDEOS,
                                    { _: Boolean -> }
                                )
                            },
                            null,
                            null
                        ).show()
                        return
                    }
                }

                AnalyticsTracker.logEvent("start_show_ads_download_video")

                val vm = fragment.homeViewModel
                // Example: numberFirstDownload 3 with 1 download so far uses the first-download
                // setting; at 3 or more downloads, a value from 1 to 100 is compared with the
                // remote percent, so a percent of 30 means about a 30% chance. runBlocking blocks
                // the calling thread while the count is read.
                val shouldShowVideoAd = if (vm.firstDownloadAdType.value.numberFirstDownload > runBlocking { vm.dataStore.getDownloadedMediaCount() }.toLong()) {
                    vm.firstDownloadAdType.value.shouldShowVideoAd
                } else {
                    Random.nextInt(1, 101) <= RemoteConfigManager.getInstance().getLong("percent_show_video_ads_user_download")
                }

                if (shouldShowVideoAd) {
                    val adsController = fragment.rewardedAdsController
                    val rewardedAd = adsController.rewardedAds[RewardedAdManager.RewardedAdType.DOWNLOAD_VIDEOS]
                    // A loaded rewarded ad starts the download only when its callback reports it
                    // was shown; otherwise the user sees an error snackbar and nothing is
                    // downloaded.
                    if (rewardedAd != null) {
                        adsController.showRewardedAd(
                            fragment.requireActivity(),
                            RewardedAdManager.RewardedAdType.DOWNLOAD_VIDEOS,
                            { shown ->
                                if (shown) {
                                    fragment.homeViewModel.startDownload(info, media, item, optionOne, optionTwo)
                                } else {
                                    SnackbarHelper.show(
                                        fragment.binding.root as androidx.constraintlayout.widget.ConstraintLayout,
                                        fragment.getString(R.string.error_view_rewarded_ad),
                                        2
                                    )
                                }
                            }
                        )
                    } else {
                        // No rewarded ad is ready, so one is requested for later, and an
                        // interstitial is used instead.
                        adsController.loadRewardedAd(RewardedAdManager.RewardedAdType.DOWNLOAD_VIDEOS)
                        val interstitial = fragment.interstitialAdsController
                        interstitial.showDownloadVideoAd(
                            fragment.requireActivity(),
                            { _: Boolean ->
                                fragment.homeViewModel.startDownload(info, media, item, optionOne, optionTwo)
                            }
                        )
                    }
                } else {
                    val interstitial = fragment.interstitialAdsController
                    // The interstitial callback ignores its boolean, so the download starts
                    // whether or not the ad was shown.
                    interstitial.showDownloadVideoAd(
                        fragment.requireActivity(),
                        { _: Boolean ->
                            fragment.homeViewModel.startDownload(info, media, item, optionOne, optionTwo)
                        }
                    )
                }
            }
            1, 2, 3 -> { // not granted
                val hvm = fragment.homeViewModel
                val uiState = hvm.uiState
                while (true) {
                    val old = uiState.value
                    // Drops the media item for this URL info, since it cannot be saved without
                    // permission.
                    if (uiState.compareAndSet(old, old.removeMediaItem(info))) {
                        break
                    }
                }
                CommonDialog(
                    fragment.requireContext(),
                    R.string.request_storage_permission_title,
                    null,
                    R.string.cw_ok,
                    R.string.cw_cancel,
                    {
                        // Opens the app's system settings page
                        val context = fragment.context
                        // The context is null if the fragment has been detached by the time the
                        // button is pressed, and then nothing happens.
                        if (context != null) {
                            // Any exception from building or starting the settings intent is
                            // swallowed, so the dialog just closes.
                            runCatching {
                                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                intent.data = Uri.fromParts("package", "com.snaptik.tt.downloader.nologo.nowatermark", null)
                                context.startActivity(intent)
                            }
                        }
                    },
                    null,
                    null,
                    fragment.getString(R.string.request_storage_permission_message, fragment.getString(R.string.app_name))
                ).show()
            }
        }
    }
}
