/*
 * Starts downloads for all URLs of a media post through the download repository and forwards each
 * emitted download state to the view model. URLs are chosen per media source, the UI state is set
 * to downloading with that count, and emissions are collected after the upstream is moved to the
 * repository's IO dispatcher.
 */
package app.home

import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.InstaMediaItemType
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.domain.model.VideoQualityItem
import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import analytics.Analytics
import usecases.DownloadRepository

class DownloadVideosJob(
    private val model: HomeViewModel,
    private val media: Media,
    private val item: VideoQualityItem?,
    private val info: UrlInfo,
) {
    suspend fun run() {
        // Each entry pairs a URL with a flag; missing URLs become empty strings, and the flag is
        // true for every source except Instagram.
        val videos = when (media.mediaSource) {
            MediaSource.FACEBOOK -> listOf((item?.url ?: "") to true)
            MediaSource.TWITTER -> listOf((item?.url ?: "") to true)
            MediaSource.INSTAGRAM -> {
                // For Instagram the flag is true only when the item type matches GRAPH_VIDEO's
                // type ignoring case; two images and one video give three pairs, one flagged true.
                media.mediaItems?.map {
                    (it.url ?: "") to it.type.equals(InstaMediaItemType.GRAPH_VIDEO.type, ignoreCase = true)
                } ?: listOf()
            }
            MediaSource.TIKTOK -> listOf((media.downloadUrl ?: "") to true)
        }
        model.uiState.update {
            it.updateMedia(
                urlInfo = info,
                status = DownloadMediaStatus.DOWNLOADING,
                selectedQuality = item,
                downloadedFiles = 0,
                totalFiles = videos.size
            )
        }
        Analytics.logMediaSource(info.mediaSource)
        val flow = model.downloadRepository.startDownloads(DownloadRepository.DownloadList(videos = videos))
        // flowOn runs the download work on ioDispatcher while collection stays in the caller's
        // context; the buffer drops the oldest updates when the collector lags.
        flow.flowOn(model.downloadRepository.ioDispatcher)
            .buffer(capacity = Channel.BUFFERED, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            .collect { downloadItem ->
                model.onDownloadStateChanged(info, downloadItem)
            }
    }
}
