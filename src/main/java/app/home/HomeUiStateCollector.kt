/*
 * Forwards every home UI state emitted by the view model to a new HomeUiStateHandler built for the
 * fragment.
 */
package app.home

import com.video.downloader.snapx.ui.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest

internal class HomeUiStateCollector(
    private val fragment: HomeFragment
) {
    suspend operator fun invoke() {
        fragment.homeViewModel.uiState.collectLatest { state ->
            HomeUiStateHandler(fragment)(state)
        }
    }
}
