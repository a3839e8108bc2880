/*
 * Finishes a download whose file is already complete. It raises the item's progress to 100 in
 * timed steps, then saves the file to the gallery. It returns early if the item or its media is
 * missing from UI state. On success it marks the item downloaded with the saved path, shows the
 * success message, stores the downloaded-media record and logs success. On failure it shows the
 * disk space error.
 */
package app.home

import analytics.Analytics
import app.premium2.MediaEvent
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.ui.home.HomeViewModel
import com.snaptik.tt.downloader.nologo.nowatermark.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import common.MediaErrorInfo
import usecase.execute

class ResumeDownloadMedia(
    private val viewModel: HomeViewModel,
    private val info: UrlInfo,
    private val downloadItem: MediaEvent.Finished,
    private val startTime: Long,
) {
    suspend fun resume() {
        // item is a snapshot taken once, so every step below starts from the same progress value.
        val item = viewModel.uiState.value.findMediaItem(info) ?: return
        val media = item.media ?: return

        // Advances the remaining progress in five one-second steps
        (1..5).fold(0F) { acc, _ ->
            val original = (100F - item.downloadProgress) / (5F)

            val progress = acc + original

            viewModel.uiState.update {
                it.updateMediaItem(
                    info,
                    status = DownloadMediaStatus.DOWNLOADING,
                    downloadProgress = item.downloadProgress + progress.toInt(),
                    downloadingId = startTime
                )
            }

            // The delay also follows the last step, so the gallery save starts about five seconds
            // after resume is called.
            delay(1000L)
            progress
        }


        val historyRepository = viewModel.saveMediaToGalleryUseCase
        // The gallery save runs on the settings store's io dispatcher.
        val result = withContext(historyRepository.settingsStore.io) {
            historyRepository.execute(downloadItem.path)
        }

        if (result.isSuccess) {
            viewModel.uiState.update {
                it.updateMediaItem(
                    info,
                    status = DownloadMediaStatus.DOWNLOADED,
                    savedMediaPath = result.getOrNull(),
                    downloadedItemCount = 1,
                    isSlideShow = false,
                ).copy(shouldShowDownloadMediaSuccessMessage = true)
            }

            // The stored record gets the finished file's own path, not the gallery path returned
            // by the save.
            viewModel.saveDownloadedMedia(
                listOf(downloadItem.path),
                media,
            )

            Analytics.logDownloadSuccess(info.mediaSource)
        } else {
            viewModel.uiState.update {
                it.updateMediaItem(
                    info,
                    status = DownloadMediaStatus.DOWNLOAD_ERROR,
                    downloadedItemCount = 1
                ).copy(
                    errors = listOf(
                        MediaErrorInfo.Resource(R.string.error_not_enough_disk_space_message)
                    )
                )
            }
        }
    }
}
