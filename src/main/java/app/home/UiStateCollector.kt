/*
 * Collects the home view model's UI state and handles each emission in order. It pushes the state
 * to the epoxy controller and reports the first pending error. After a successful download it
 * shows a weighted-random popup. It starts a download for the first ready media item and sets the
 * toolbar's menu items and title from the pro flag. Errors with a known message become snackbars,
 * and the others open a retry/report ConfirmDialog that is kept in fragment.dialog. The success
 * flag is cleared through uiState.update, which writes back into the same flow being collected.
 */
package app.home

import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.ads.InterstitialAdManager
import app.analytics.Analytics
import app.dialog.ConfirmDialog
import app.errors.UiError
import app.iap.IapDialogFragment
import app.signals.isReadyToDownload
import app.ui.RatingDialogFragment
import app.util.SnackbarUtil
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.ui.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class UiStateCollector(private val fragment: HomeFragment) {

    suspend fun collect() {
        fragment.homeViewModel.uiState.collectLatest(UiStateHandler(fragment)::handle)
    }

    /**
     * Outcomes of the post-download roll. VIDEO_ADS is the fallback for any roll above the
     * cumulative thresholds.
     */
    private enum class PopupType { RATE_APP, BUY_PRO, SHARE_APP, VIDEO_ADS }

    private class UiStateHandler(
        private val fragment: HomeFragment
    ) {

        suspend fun handle(uiState: HomeUiState) {
            fragment.epoxyController.setUiState(uiState)
            val root = fragment.binding.root
            // Only the first error of each emission is handled. It is passed to
            // fragment.removeItem after either branch.
            uiState.errors?.firstOrNull()?.also { error ->
                // Errors without a message of their own get the retry/report dialog
                if (error.messageId != R.string.error_network_message &&
                    error.messageId != R.string.error_not_enough_disk_space_message &&
                    error.messageId != R.string.error_download_private_video_message &&
                    error.messageId != R.string.error_unsupport_link_message
                ) {
                    // Reads the flow's current value rather than the uiState parameter to find the
                    // first media item.
                    val uiStateResult = fragment.homeViewModel.uiState.value.mediaItemUiStates?.firstOrNull()
                    val urlInfo = uiStateResult?.urlInfo
                    // If there is no item, or the item has no media, the title says the video
                    // information could not be fetched. Otherwise it says the video could not be
                    // downloaded.
                    val errorId = when (uiStateResult?.media == null) {
                        true -> R.string.error_get_video_information_message
                        else -> R.string.error_cannot_download_video_message
                    }

                    // Any dialog already held in fragment.dialog is dismissed before the field is
                    // overwritten, so the old one is not left on screen untracked.
                    fragment.dialog?.dismiss()
                    // Retry reloads urlInfo and Report reports it. Both actions receive urlInfo,
                    // which is null when there is no media item.
                    fragment.dialog = ConfirmDialog(
                        context = fragment.requireContext(),
                        titleId = errorId,
                        okTextId = R.string.cw_retry,
                        cancelTextId = R.string.cw_report,
                        okAction = LoadUrlAction(urlInfo, fragment),
                        cancelAction = ReportAction(urlInfo, fragment),
                        message = fragment.getString(
                            R.string.popup_cannot_get_video_info_des,
                            fragment.getString(R.string.contact_email)
                        )
                    ).also(Dialog::show)
                } else {
                    // Warning and Failure use the resource text when messageId is set, otherwise
                    // the raw message. If both are null, nothing is shown.
                    when (error) {
                        is UiError.Warning -> {
                            (error.messageId?.let(fragment::getString) ?: error.message)?.also {
                                SnackbarUtil.show(root, it, 2)
                            }
                        }

                        is UiError.Failure -> {
                            (error.messageId?.let(fragment::getString) ?: error.message)?.also {
                                SnackbarUtil.show(root, it, 2)
                            }
                        }

                        UiError.Network -> {
                            SnackbarUtil.show(
                                root, fragment.getString(R.string.error_network_message), 2
                            )
                        }

                        is UiError.Alert -> {
                            AlertDialog.Builder(fragment.requireContext())
                                .setMessage(null)
                                .create()
                                .show()
                        }

                        else -> {}
                    }
                }
                fragment.removeItem(error)
            }

            var appTitleId = R.string.app_name

            if (uiState.shouldShowDownloadMediaSuccessMessage) {
                // Picks the popup shown after a download by weighted chance
                val worseItem = (1..fragment.homeViewModel.videoRatioPopup.value.totalPercent)
                    .random()
                val showRate = fragment.homeViewModel.videoRatioPopup.value.showRate
                val showBuyPro = showRate + fragment.homeViewModel.videoRatioPopup.value.showBuyPro
                val showShareApp =
                    showBuyPro + fragment.homeViewModel.videoRatioPopup.value.showShareApp

                // Each range starts one above the previous threshold, so each roll lands in
                // exactly one popup. A share with weight 0 gets an empty range and is never
                // chosen.
                val popup = when (worseItem) {
                    in 1..showRate -> PopupType.RATE_APP
                    in (showRate + 1)..showBuyPro -> PopupType.BUY_PRO
                    in (showBuyPro + 1)..showShareApp -> PopupType.SHARE_APP
                    else -> PopupType.VIDEO_ADS
                }

                // The success text is a snackbar for dialog popups and a toast when the
                // interstitial ad is shown instead.
                if (popup != PopupType.VIDEO_ADS) {
                    SnackbarUtil.show(
                        fragment.binding.root,
                        fragment.getString(R.string.success_download_video_message),
                        1
                    )
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.success_download_video_message, Toast.LENGTH_SHORT).show()
                }

                when (popup) {
                    PopupType.RATE_APP -> RatingDialogFragment.show(fragment.childFragmentManager)
                    PopupType.BUY_PRO -> IapDialogFragment().show(fragment.childFragmentManager, "IapDialogFragment")
                    PopupType.SHARE_APP -> ConfirmDialog(
                        fragment.requireContext(),
                        R.string.cw_share_app,
                        null,
                        R.string.cw_share,
                        message = fragment.getString(R.string.popup_share_message, fragment.getString(R.string.app_name)),
                        okAction = HomeFragmentAction(fragment)
                    ).also(Dialog::show)

                    // The interstitial uses the DOWNLOAD_VIDEO_SUCCESS type, which the
                    // download-flag collector loads whenever no download is in progress.
                    PopupType.VIDEO_ADS -> fragment.interstitialAdsController.show(
                        InterstitialAdManager.AdType.DOWNLOAD_VIDEO_SUCCESS,
                        fragment.requireActivity(),
                        null
                    )
                }

                appTitleId = R.string.app_name

                // The analytics event name follows the chosen popup, so each roll logs exactly one
                // event.
                val key = when (popup) {
                    PopupType.RATE_APP -> "show_popup_rate"
                    PopupType.BUY_PRO -> "show_popup_buy_pro"
                    PopupType.SHARE_APP -> "show_popup_share_app"
                    PopupType.VIDEO_ADS -> "show_popup_inter_ads"
                }
                Analytics.logEvent(key)

                // Clearing the flag in the collected flow causes a new emission with the flag off,
                // so the popup is not rolled again for the same download.
                fragment.homeViewModel.uiState.update {
                    it.copy(shouldShowDownloadMediaSuccessMessage = false)
                }
            }

            // This runs on every emission. It downloads the first ready item using its first
            // quality option, or null when the media or its quality list is missing.
            uiState.mediaItemUiStates?.firstOrNull { it.status.isReadyToDownload() }?.also { placeholderMediaItemUiState ->
                fragment.downloadMedia(
                    placeholderMediaItemUiState,
                    placeholderMediaItemUiState.media?.videoQualityItems?.firstOrNull()
                )
            }

            val isProUser = uiState.isProUser
            fragment.binding.toolbar.menu.apply {
                findItem(R.id.buy_pro).setVisible(isProUser.not())
                // The check-point item needs a non-pro user and the feature enabled in
                // cyvoDexViewModel's current state. That state is read once here, not collected.
                findItem(R.id.check_point).setVisible(isProUser.not() && (fragment.cyvoDexViewModel.state.value.checkPointConfig.isFeatureEnabled()))
                    .also { item ->
                        (item.icon as? AnimationDrawable)?.also { icon ->
                                if (item.isVisible.not()) {
                                    icon.stop()
                                    return@also
                                }
                                icon.start()
                            }
                    }
            }

            // Pro users always get the pro title. Everyone else gets appTitleId, which stays
            // app_name on every path.
            fragment.binding.toolbar.title =
                fragment.getString(if (isProUser) R.string.app_name_pro else appTitleId)
        }

    }

}
