/*
 * Collects the fragment's native-ad state and routes every emitted ad, null included, to a new
 * HomeNativeAdHandler, which skips nulls.
 */
package app.home

import com.video.downloader.snapx.ui.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest

internal class HomeNativeAdsCollector(
    private val fragment: HomeFragment
) {
    suspend operator fun invoke() {
        val adsController = fragment.nativeAdsController
        adsController.nativeAdState.collectLatest { ad ->
            HomeNativeAdHandler(fragment)(ad)
        }
    }
}
