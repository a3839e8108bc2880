/*
 * Pairs one Media with the view model so that run passes exactly that media to deleteMediaUseCase
 * and suspends until it returns.
 */
package download.ui

import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel

class DeleteMediaAction2(
    private val viewModel: DownloadedVideosViewModel,
    private val media: Media,
) {
    suspend fun run() {
        viewModel.deleteMediaUseCase.execute(media)
    }
}
