/*
 * Collects the view model's UI state for as long as run suspends; each state sets the loading,
 * empty and list visibility, then reaches the epoxy controller. NativeAdCollector writes the same
 * list visibility, so the latest emission from either wins.
 */
package download.ui

import android.view.View
import app.download.ui.DownloadedMediasUiState
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment
import kotlinx.coroutines.flow.FlowCollector

class DownloadListCollector(
    private val fragment: DownloadedVideosFragment,
) {
    suspend fun run() {
        fragment.getViewModel().uiState.collect(DownloadListUiUpdater(fragment))
    }

    class DownloadListUiUpdater(
        private val fragment: DownloadedVideosFragment,
    ) : FlowCollector<DownloadedMediasUiState> {
        override suspend fun emit(uiState: DownloadedMediasUiState) {
            fragment.binding.loading.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
            // Null medias, not yet loaded, hide the empty view; only a non-null empty list shows
            // it.
            fragment.binding.empty.empty.visibility = if (uiState.medias?.isEmpty() == true) View.VISIBLE else View.GONE
            fragment.binding.recyclerView.visibility =
                if (uiState.medias?.isEmpty() != false && fragment.epoxyController.nativeAdWrapper == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            fragment.epoxyController.uiState = uiState
        }
    }
}
