/*
 * Feeds each value of the home view model's close-button flow to a new HomeFeatureFlagHandler
 * built for the fragment.
 */
package app.home

import com.video.downloader.snapx.ui.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest

internal class HomeFeatureFlagCollector(
    private val fragment: HomeFragment
) {
    suspend operator fun invoke() {
        fragment.homeViewModel.showCloseButtonFlow.collectLatest { show ->
            HomeFeatureFlagHandler(fragment)(show)
        }
    }
}
