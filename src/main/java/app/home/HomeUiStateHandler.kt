/*
 * Applies one home UI state to the fragment's screen. The state goes to the Epoxy controller
 * first; then the first error is reported as a snackbar or a retry/report dialog, a successful
 * download triggers a weighted follow-up, any auto-download item is started, the toolbar is
 * updated for pro status, and the main view model may be asked for a rate or premium popup. The
 * handler reads and writes shared view-model state, so clearing the success flag makes the
 * collector deliver a new state with that flag off.
 */
package app.home

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import android.graphics.drawable.AnimationDrawable
import android.widget.Toast
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.ui.MainViewModel
import com.video.downloader.snapx.ui.home.HomeFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ads.InterstitialAdManager
import analytics.Analytics
import app.datastore.NumberShowAction
import app.datastore.SessionCounterAction
import common.MediaErrorInfo
import app.main.PopupShownAction
import app.ui.common.CommonDialog
import iap.coroutines.PlayerSettingsFragment
import app.ui.snackbar.SnackbarHelper
import ui.menu.RatingDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.random.Random
import kotlin.random.nextInt

internal class HomeUiStateHandler(
    private val fragment: HomeFragment
) {
    operator fun invoke(state: HomeUiState) {
        val controller = fragment.epoxyController
        controller.setUiState(state)
        val rootView = fragment.binding.root
        // Only the first error is handled per call, and it is passed to fragment.removeItem
        // whichever branch ran.
        val error = state.errors?.firstOrNull()
        if (error != null) {
            // These four messages get a short snackbar; any other error opens a dialog instead.
            if (error.messageRes in setOf(
                    R.string.error_network_message,
                    R.string.error_not_enough_disk_space_message,
                    R.string.error_download_private_video_message,
                    R.string.error_unsupport_link_message
                )
            ) {
                // Network errors use the fixed network text, other listed errors of the Resource
                // kind show their own string, and an error of neither kind shows nothing.
                if (error == MediaErrorInfo.NetworkError) {
                    SnackbarHelper.show(rootView, fragment.getString(R.string.error_network_message), 2)
                } else if (error is MediaErrorInfo.Resource) {
                    val text = fragment.getString(error.resId)
                    if (text != null) {
                        SnackbarHelper.show(rootView, text, 2)
                    }
                }
            } else {
                // The dialog reads the view model's current state rather than the state argument
                // and takes its first media item: missing media means the info lookup failed,
                // otherwise the download itself failed.
                val firstItem = fragment.homeViewModel.uiState.value.mediaItemUiStates?.firstOrNull()
                val urlInfo = firstItem?.urlInfo
                val mediaContent = firstItem?.media
                val title = if (mediaContent == null) {
                    R.string.error_get_video_information_message
                } else {
                    R.string.error_cannot_download_video_message
                }
                // Dismissing first keeps at most one error dialog referenced by fragment.dialog.
                fragment.dialog?.dismiss()
                val context = fragment.requireContext()
                // Retry and report get lambdas built from the same urlInfo, which may be null; the
                // description embeds the contact email from remote config.
                fragment.dialog = CommonDialog(
                    context,
                    title,
                    null,
                    R.string.cw_retry,
                    R.string.cw_report,
                    AddUrlInfoLambda(urlInfo, fragment),
                    ShareUrlLambda(urlInfo, fragment),
                    null,
                    fragment.getString(
                        R.string.popup_cannot_get_video_info_des,
                        FirebaseRemoteConfig.getInstance().getString("email_contact")
                    ), 0
                ).apply { show() }
            }
            fragment.removeItem(error)
        }
        if (state.shouldShowDownloadMediaSuccessMessage) {
            val ratioShowPopupAfterDownloadVideo = fragment.homeViewModel.ratioShowPopupAfterDownloadVideo
            // Random.nextInt throws IllegalArgumentException on an empty range, which happens when
            // totalPercent is below 1. Then 0 is used, which matches no popup range and falls to the ad.
            val randomPercent = try {
                Random.nextInt(1..ratioShowPopupAfterDownloadVideo.totalPercent)
            } catch (e: IllegalArgumentException) {
                0
            }
            // Consecutive ranges: rate, buy pro, share app; anything above falls to the interstitial ad
            val rateEnd = ratioShowPopupAfterDownloadVideo.showRate
            val buyProStart = rateEnd + 1
            val buyProEnd = ratioShowPopupAfterDownloadVideo.showBuyPro + rateEnd
            val shareAppStart = buyProEnd + 1
            val shareAppEnd = buyProEnd + ratioShowPopupAfterDownloadVideo.showShareApp
            // Example: totalPercent 100, showRate 20, showBuyPro 10 and showShareApp 10 give rate
            // 1..20, buy pro 21..30 and share 31..40; a roll of 25 yields kind 2, and any roll
            // from 41 to 100 yields kind 4.
            val popupKind = when {
                randomPercent in 1..rateEnd -> 1
                randomPercent in buyProStart..buyProEnd -> 2
                randomPercent in shareAppStart..shareAppEnd -> 3
                else -> 4
            }
            // The three popup kinds get a snackbar confirmation, while the interstitial path gets
            // a toast instead.
            if (popupKind != 4) {
                SnackbarHelper.show(
                    fragment.binding.root,
                    fragment.getString(R.string.success_download_video_message),
                    1
                )
            } else {
                Toast.makeText(fragment.requireContext(), R.string.success_download_video_message, Toast.LENGTH_SHORT).show()
            }
            if (popupKind == 1) {
                RatingDialogFragment.RatingDialogLauncher.show(fragment.childFragmentManager)
            } else if (popupKind == 2) {
                PlayerSettingsFragment().show(fragment.childFragmentManager, "IapDialogFragment")
            } else if (popupKind == 3) {
                CommonDialog(
                    fragment.requireContext(),
                    R.string.cw_share_app,
                    null,
                    R.string.cw_share,
                    null,
                    ClearCopiedUrlLambda(fragment),
                    null,
                    null,
                    fragment.getString(R.string.popup_share_message, fragment.getString(R.string.app_name)), 0
                ).show()
            } else {
                fragment.interstitialAdsController.showAd(
                    InterstitialAdManager.AdType.DOWNLOAD_VIDEO_SUCCESS,
                    fragment.requireActivity(), null
                )
            }
            // The logged event name follows the kind chosen above, one name per kind.
            Analytics.logEvent(
                if (popupKind != 1) {
                    if (popupKind != 2) {
                        if (popupKind != 3) "show_popup_inter_ads" else "show_popup_share_app"
                    } else {
                        "show_popup_buy_pro"
                    }
                } else {
                    "show_popup_rate"
                }
            )
            // Clearing the flag keeps the next emitted state from rolling and showing a follow-up
            // again.
            fragment.homeViewModel.uiState.update { it.copy(shouldShowDownloadMediaSuccessMessage = false) }
        }
        // Only the first item marked for auto-download is started, with its first quality option,
        // or null when it has none.
        val autoDownloadItem = state.mediaItemUiStates?.firstOrNull { it.isAutoDownload }
        if (autoDownloadItem != null) {
            fragment.launchQualityAction(autoDownloadItem, autoDownloadItem.media?.videoQualityItems?.firstOrNull())
        }
        val isProUser = state.isProUser
        val toolbar = fragment.binding.toolbar
        // The buy-pro entry is hidden for pro users.
        toolbar.menu.findItem(R.id.buy_pro).isVisible = !isProUser
        val checkPointItem = toolbar.menu.findItem(R.id.check_point)
        // The check-point entry needs both a non-pro user and the point feature enabled; its icon
        // animates only while the entry is visible and only if it is an AnimationDrawable.
        checkPointItem.isVisible = !isProUser && fragment.cyvoDexViewModel.pointState.value.pointInfo.isFeatureEnabled()
        if (checkPointItem.isVisible) {
            (checkPointItem.icon as? AnimationDrawable)?.start()
        } else {
            (checkPointItem.icon as? AnimationDrawable)?.stop()
        }
        fragment.binding.toolbar.title = fragment.getString(
            if (state.isProUser) R.string.app_name_pro else R.string.app_name
        )
        // The gates run in order: not pro according to the data store, enough sessions counted,
        // fewer shows than the limit, and no popup already requested.
        if (state.showPopupAfterGetInfoSuccess) {
            val mainViewModel = fragment.mainViewModel
            if (!mainViewModel.dataStore.isProUser()) {
                val sessionPopupInfo = mainViewModel.getPopupInfo()
                // Each runBlocking call waits on the calling thread for its data-store read to
                // finish.
                if (sessionPopupInfo.numberSessionStartShow <= runBlocking { SessionCounterAction(mainViewModel.dataStore)() }) {
                    val showPopupInfo = mainViewModel.getPopupInfo()
                    if (showPopupInfo.numberShow > runBlocking { NumberShowAction(mainViewModel.dataStore)() }) {
                        if (!mainViewModel.updateRequested) {
                            val ratioPopupInfo = mainViewModel.getPopupInfo()
                            // With both ratios at zero, no popup is requested. Example:
                            // ratioShowRate 3 and ratioShowBuyPro 1 draw from 1..4, so a roll of 1
                            // to 3 requests RATE and a roll of 4 requests PREMIUM.
                            if (ratioPopupInfo.ratioShowRate != 0 || ratioPopupInfo.ratioShowBuyPro != 0) {
                                val randomRatio = Random.nextInt(1, mainViewModel.getPopupInfo().ratioShowRate + mainViewModel.getPopupInfo().ratioShowBuyPro + 1)
                                if (randomRatio <= mainViewModel.getPopupInfo().ratioShowRate) {
                                    mainViewModel.popupState.update { MainViewModel.PopupType.RATE }
                                } else {
                                    mainViewModel.popupState.update { MainViewModel.PopupType.PREMIUM }
                                }
                                // While updateRequested stays true, later states pass no further
                                // popup request through this path.
                                mainViewModel.updateRequested = true
                                // PopupShownAction runs in the view model's scope, so it is not
                                // tied to this handler call.
                                mainViewModel.viewModelScope.launch { PopupShownAction(mainViewModel)() }
                            }
                        }
                    }
                }
            }
        }
    }
}
