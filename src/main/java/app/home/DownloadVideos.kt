/*
 * Downloads the files of one parsed media entry. It builds one request per file from the media
 * source and the user's slideshow and HD choices. It marks the item as downloading with the
 * request count as its total, then logs start analytics. It streams the download use case's states
 * into the view model. Each request's second argument is true for single-video requests and, for
 * Instagram, for items whose type matches GRAPH_VIDEO ignoring case.
 */
package app.home

import analytics.Analytics
import app.premium2.MediaState
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.InstaMediaItemType
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.domain.model.VideoQualityItem
import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import usecase.DownloadMediasUseCase
import usecase.DownloadMediasUseCase.MediaDownloadRequest

class DownloadVideos(
    private val model: HomeViewModel,
    private val media: Media,
    private val item: VideoQualityItem?,
    private val includeSlideshow: Boolean,
    private val downloadHd: Boolean,
    private val info: UrlInfo,
) {
    suspend fun download() {
        val requests = when (media.mediaSource) {
            MediaSource.TIKTOK -> {
                // Slideshow items are used only when the user asked for them and at least one
                // exists. For example, three items give three requests and a total of three.
                // Otherwise the single video URL is used.
                if (!media.mediaItems.isNullOrEmpty() && includeSlideshow) {
                    media.mediaItems.orEmpty().map {
                        MediaDownloadRequest(
                            it.url.orEmpty(),
                            false
                        )
                    }
                } else {
                    val url = when (downloadHd) {
                        // HD falls back to the normal URL when no HD URL exists. If both are null,
                        // the request gets an empty URL.
                        true -> media.downloadHdUrl ?: media.downloadUrl
                        false -> media.downloadUrl
                    }.orEmpty()

                    listOf(MediaDownloadRequest(url, true))
                }
            }

            MediaSource.FACEBOOK -> {
                // Facebook and Twitter take the URL of the selected quality item, so a null item
                // yields one request with an empty URL.
                listOf(MediaDownloadRequest(item?.url.orEmpty(), true))
            }

            MediaSource.INSTAGRAM -> {
                // Null Instagram items give an empty list, which sets the total item count to
                // zero.
                media.mediaItems?.map {
                    MediaDownloadRequest(
                        it.url.orEmpty(),
                        it.type.equals(
                            InstaMediaItemType.GRAPH_VIDEO.type,
                            true
                        )
                    )
                }.orEmpty()
            }

            MediaSource.TWITTER -> {
                listOf(MediaDownloadRequest(item?.url.orEmpty(), true))
            }
        }

        model.uiState.update {
            it.updateMediaItem(
                info,
                status = DownloadMediaStatus.DOWNLOADING,
                selectedQualityItem = item,
                downloadProgress = 0,
                totalItemCount = requests.size
            )
        }

        Analytics.logDownloadStart(info.mediaSource)
        // These events depend only on the flags, not on the media source.
        if (includeSlideshow) {
            Analytics.logEvent("tiktok_download_slideshow")
        }
        if (downloadHd) {
            Analytics.logEvent("tiktok_start_download_video_hd")
        }

        val params = DownloadMediasUseCase.Params(requests)

        // The use case sends states into the channelFlow's producer scope. flowOn runs that
        // producer on the settings store's io dispatcher, while collection stays in the caller's
        // context.
        val downloadMedias = model.downloadMediasUseCase
        // Every state is queued until the collector takes it, so no item's finished file is lost.
        channelFlow<MediaState> { downloadMedias.download(this, params) }
            .flowOn(downloadMedias.settingsStore.io)
            .buffer(Channel.UNLIMITED)
            .collectLatest { state ->
                model.onDownloadEvent(info, state)

                // Both success events need the state to report the batch done, the HD one included.
                if (state.success && includeSlideshow) {
                    // This fires for each collected state whose success flag is set, not once per
                    // batch.
                    Analytics.logEvent("tiktok_download_slideshow_success")
                }

                if (state.success && downloadHd) {
                    Analytics.logEvent("tiktok_download_video_hd_success")
                }
            }
    }
}
