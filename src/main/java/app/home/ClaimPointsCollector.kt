/*
 * Collects the point UI state from the view model and reacts to three flags it may carry: a dialog
 * for the upgrade-to-pro message, and a snackbar each for claim success and claim error. After
 * showing each message, it clears that flag in the same state flow, so the message is shown once
 * and not again on the next emission. The clearing write emits a new state, which re-enters this
 * collector with the flag off.
 */
package app.home

import androidx.constraintlayout.widget.ConstraintLayout
import cyvodex.PointUiState
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.ui.home.HomeFragment
import kotlinx.coroutines.flow.collect
import app.ui.snackbar.SnackbarHelper
import app.ui.common.CommonDialog

/**
 * Collects the [PointUiState] from the CyvoDexViewModel and shows
 * upgrade-pro / claim-point-success / claim-point-error UI.
 */
class ClaimPointsCollector(private val fragment: HomeFragment) {

    /**
     * Collecting a state flow never completes, so this suspends until its coroutine is cancelled,
     * and it needs the fragment attached for requireContext and binding.
     */
    suspend fun run() {
        fragment.cyvoDexViewModel.pointState.collect { uiState ->
            if (uiState.showUpgradeProMessage) {
                CommonDialog(
                    fragment.requireContext(),
                    null,
                    null,
                    R.string.cw_ok,
                    null,
                    null,
                    null,
                    "",
                    fragment.getString(
                        R.string.claim_points_upgrade_to_pro_success,
                        fragment.getString(R.string.app_name_pro)
                    ), 0
                ).show()
                // Retry until compareAndSet wins, because another writer may replace the value
                // between the read and the write; copy keeps every other field of the newest
                // value.
                val flow = fragment.cyvoDexViewModel.pointState
                while (true) {
                    val old = flow.value
                    if (flow.compareAndSet(old, old.copy(showUpgradeProMessage = false))) {
                        break
                    }
                }
            }

            // Each flag is tested on the same snapshot, so a state with several flags set shows
            // each of their messages in this order.
            if (uiState.showCyvoDexSuccess) {
                SnackbarHelper.show(
                    fragment.binding.root as ConstraintLayout,
                    fragment.getString(R.string.claim_points_success_message),
                    1
                )
                val flow = fragment.cyvoDexViewModel.pointState
                while (true) {
                    val old = flow.value
                    if (flow.compareAndSet(old, old.copy(showCyvoDexSuccess = false))) {
                        break
                    }
                }
            }

            if (uiState.showCyvoDexError) {
                SnackbarHelper.show(
                    fragment.binding.root as ConstraintLayout,
                    fragment.getString(R.string.claim_points_error_message),
                    2
                )
                val flow = fragment.cyvoDexViewModel.pointState
                while (true) {
                    val old = flow.value
                    if (flow.compareAndSet(old, old.copy(showCyvoDexError = false))) {
                        break
                    }
                }
            }
        }
    }
}
