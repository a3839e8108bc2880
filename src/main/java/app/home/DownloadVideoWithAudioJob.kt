/*
 * Downloads one video stream together with a separate audio URL and reports its progress into
 * HomeViewModel's UI state. run first marks the media as downloading with one expected file and
 * logs its source. It then collects the fetcher's emissions. States other than Downloading go
 * straight to onDownloadStateChanged. A Downloading state is added to activeDownloads and, unless
 * the media item is paused or cancelled, its file is saved to download history. On success the
 * saved path is forwarded; on failure a disk-space error is set.
 */
package app.home

import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.domain.model.VideoQualityItem
import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import analytics.Analytics
import messages.ErrorMessage
import usecases.MediaFetcher
import downloads.DownloadItem
import downloads.DownloadItemState
import com.snaptik.tt.downloader.nologo.nowatermark.R

class DownloadVideoWithAudioJob(
    private val model: HomeViewModel,
    private val info: UrlInfo,
    private val item: VideoQualityItem,
    private val audioUrl: String
) {
    suspend fun run() {
        // The video and audio pair counts as a single file in the progress counters, so totalFiles
        // is 1 here.
        model.uiState.update {
            it.updateMedia(
                urlInfo = info,
                status = DownloadMediaStatus.DOWNLOADING,
                selectedQuality = item,
                downloadedFiles = 0,
                totalFiles = 1
            )
        }
        Analytics.logMediaSource(info.mediaSource)
        // A null quality URL becomes an empty string instead of stopping the job, and the fetcher
        // receives it as is.
        val videoUrl = item.url ?: ""
        val urls = MediaFetcher.MediaUrls(videoUrl, audioUrl)
        
        val flow = model.mediaFetcher
            .fetch(urls)
            .buffer(capacity = Channel.BUFFERED, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        flow.collect { downloadItem ->
            val isDownloadingState = downloadItem.state is DownloadItemState.Downloading
            // Any non-Downloading state is forwarded unchanged and ends handling of this emission.
            if (isDownloadingState.not()) {
                model.onDownloadStateChanged(info, downloadItem)
                return@collect
            }
            model.activeDownloads.add(downloadItem.state)
            val mediaItem = model.uiState.value.findMediaItem(info)
            // Status is read from the current UI state on every emission, so a pause or cancel set
            // elsewhere skips the save step for later emissions; the state has already been added
            // to activeDownloads by then.
            val isCancelledOrPaused = (mediaItem?.status == DownloadMediaStatus.PAUSED
                || mediaItem?.status == DownloadMediaStatus.CANCELLED)
            if (isCancelledOrPaused.not()) {
                val result = model.downloadHistory.saveDownloadedVideo(
                    filePath = (downloadItem.state as DownloadItemState.Downloading).fileName
                )
                result.onSuccess {
                    // Only the path changes; progress, total size and resumability are copied from
                    // the emission.
                    val updatedState = (downloadItem.state as DownloadItemState.Downloading).copy(path = it)
                    val updatedItem = DownloadItem(
                        state = updatedState,
                        progress = downloadItem.progress,
                        totalSize = downloadItem.totalSize,
                        isResumable = downloadItem.isResumable
                    )
                    model.onDownloadStateChanged(info, updatedItem)
                }
                result.onFailure {
                    // Every save failure is reported as insufficient disk space, and the errors
                    // list is replaced by that single message.
                    model.uiState.update { state ->
                        state.updateMedia(
                            urlInfo = info,
                            status = DownloadMediaStatus.DOWNLOAD_ERROR,
                            failedFiles = 1
                        ).copy(
                            errors = listOf(ErrorMessage.Resource(R.string.error_not_enough_disk_space_message))
                        )
                    }
                }
            }
        }
    }
}
