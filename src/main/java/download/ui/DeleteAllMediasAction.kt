/*
 * Runs the view model's delete-all use case, suspending until execute returns.
 */
package download.ui

import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel

class DeleteAllMediasAction(
    private val viewModel: DownloadedVideosViewModel,
) {
    suspend fun run() {
        viewModel.deleteAllMediasUseCase.execute()
    }
}
