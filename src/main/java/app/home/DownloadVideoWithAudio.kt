package app.home

import analytics.Analytics
import app.premium2.MediaEvent
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.domain.model.VideoQualityItem
import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import merge.mergeVideoWithAudio
import message.MediaErrorInfo
import usecase.MergeMediaUseCase
import com.snaptik.tt.downloader.nologo.nowatermark.R

class DownloadVideoWithAudio(
    private val model: HomeViewModel,
    private val info: UrlInfo,
    private val item: VideoQualityItem,
    private val audioUrl: String,
) {
    suspend fun download() {
        model.uiState.update {
            it.updateMediaItem(
                info,
                status = DownloadMediaStatus.DOWNLOADING,
                selectedQualityItem = item,
                downloadProgress = 0,
                totalItemCount = 1
            )
        }

        Analytics.logDownloadStart(info.mediaSource)

        val params = MergeMediaUseCase.MergeMediaParams(item.url.orEmpty(), audioUrl)

        val mergeMedia = model.downloadRepository
        // The merged output is written to a timestamped file in the cache directory
        val cacheDir = mergeMedia.fileStorage.context.cacheDir.absolutePath
        val fileName = "${System.currentTimeMillis()}.mp4"
        val filePath = "$cacheDir/$fileName"

        // The catch sits after flowOn, so a merge failure raised on the worker dispatcher becomes
        // a failed state instead of ending this call with an exception. DROP_OLDEST can discard
        // queued progress states, and collectLatest cancels a running block when a newer state
        // arrives.
        channelFlow { mergeVideoWithAudio(params.videoUrl, params.audioUrl, filePath) }
            .map { it.toDownloadState() }
            .flowOn(mergeMedia.dispatchers.dispatcher)
            .catch { emit(params.toFailedState(it)) }
            .buffer(Channel.BUFFERED, BufferOverflow.DROP_OLDEST)
            .collectLatest { state ->

                val event = state.event

                if (event !is MediaEvent.Finished) {
                    model.onDownloadEvent(info, state)
                } else {
                    // This is recorded before the status check, so a merge that finishes while
                    // paused or cancelled still keeps its Finished event.
                    model.activeDownloads.add(event)

                    val currentStatus = model.uiState.value.findMediaItem(info)?.status
                    // A pause or cancel during the merge skips the gallery save and leaves the
                    // status as it is.
                    if (currentStatus == DownloadMediaStatus.PAUSED || currentStatus == DownloadMediaStatus.CANCELLED) {
                        return@collectLatest
                    }

                    val historyRepository = model.historyRepository
                    val result = withContext(historyRepository.settingsStore.dispatcher) {
                        historyRepository.saveToGallery(event.filePath)
                    }

                    if (result.isSuccess) {
                        // The reported event carries the path returned by the gallery save in
                        // place of the cache file path.
                        val newEvent = event.copy(filePath = result.getOrThrow())
                        model.onDownloadEvent(info, state.copy(event = newEvent))
                    }

                    // Every save failure is shown as the not-enough-disk-space message, whatever
                    // its cause.
                    if (result.isFailure) {
                        model.uiState.update {
                            it.updateMediaItem(
                                info,
                                status = DownloadMediaStatus.DOWNLOAD_ERROR,
                                downloadedItemCount = 1
                            ).copy(errors = listOf(
                                MediaErrorInfo.StringResource(R.string.error_not_enough_disk_space_message)
                            ))
                        }
                    }
                }
            }
    }
}
