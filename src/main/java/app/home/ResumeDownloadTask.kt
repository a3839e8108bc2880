/*
 * Finishes one URL's download on the home screen by first animating the item's progress toward 100
 * over about five seconds. It then asks the download repository for the task's result and records
 * the outcome in the view model's shared UI state. On success it marks the item downloaded, opens
 * the result dialog, saves the media and tracks the source. On failure it marks the item as an
 * error and shows the not-enough-disk-space message.
 */
package app.home

import app.analytics.Analytics
import app.common.UiText
import app.downloader.DownloadInfo.DownloadTask
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class ResumeDownloadTask(
    private val viewModel: HomeViewModel,
    private val info: UrlInfo,
    private val task: DownloadTask,
    private val startTime: Long
) {

    suspend operator fun invoke() {
        val uiState = viewModel.uiState.value
        // Stops silently if the item for this URL is not in the state or has no media, since
        // saving later needs that media.
        val mediaItem: DownloadMediaItem = uiState.findMediaItem(info) ?: return
        if (mediaItem.media == null) return

        // Advances the shown progress towards 100 in five one-second steps before the real download
        val increment = (100f - mediaItem.downloadProgress) / 5f
        var accumulated = 0f
        for (it in 0 until 5) {
            accumulated += increment
            // The base comes from the item captured once, and only the running sum is truncated.
            // For a start of 40 the increment is 12, so the steps show 52, 64, 76, 88 and 100.
            val progress = mediaItem.downloadProgress + accumulated.toInt()
            viewModel.uiState.update { oldValue ->
                oldValue.updateMediaItem(
                    info = info,
                    downloadStatus = DownloadMediaStatus.DOWNLOADING,
                    downloadProgress = progress,
                    downloadStartTime = startTime
                )
            }

            delay(1000L)
        }

        val downloadTask = task

        val mediaItemUris: Result<String> = viewModel.downloadRepository.downloadHistory(downloadTask.id)
        if (mediaItemUris.isSuccess) {
            viewModel.uiState.update { oldValue ->
                oldValue.updateMediaItem(
                    info = info,
                    downloadStatus = DownloadMediaStatus.DOWNLOADED,
                    mediaItemUri = mediaItemUris.getOrThrow(),
                    downloadCount = 1,
                    isPaused = false
                ).updateState(
                    showResultMessageDialog = true
                )
            }

            viewModel.saveDownloadedMedia(listOf(downloadTask.id,), mediaItem.media)

            Analytics.trackDownloadSource(mediaSource = info.mediaSource)
        } else {
            viewModel.uiState.update { oldValue ->
                oldValue.updateMediaItem(
                    info = info,
                    downloadStatus = DownloadMediaStatus.DOWNLOAD_ERROR,
                    downloadCount = 1,
                ).updateState(
                    resultMessageUiText = listOf(
                        UiText.Resource(R.string.error_not_enough_disk_space_message),
                    )
                )
            }
        }
    }
}
