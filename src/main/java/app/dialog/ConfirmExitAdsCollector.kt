/*
 * Watches the fragment's native-ad state and, for each non-null ad, binds it into the dialog's ad
 * view and makes that view visible.
 */
package app.dialog

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * Helper nội bộ xử lý collect native ads
 */
internal class ConfirmExitAdsCollector(private val fragment: ConfirmExitAppDialogFragment) {
    suspend fun collect() {
        // A null emission changes nothing, so an ad view already shown stays visible with its last
        // ad.
        fragment.nativeAdsController.nativeAdState.collectLatest { nativeAd ->
            if (nativeAd != null) {
                try {
                    fragment.binding.nativeAdView.bindAd(nativeAd)
                    fragment.binding.nativeAdView.visibility = View.VISIBLE
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
