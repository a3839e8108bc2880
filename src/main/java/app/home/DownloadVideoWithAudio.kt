/*
 * Merges a video stream with a separate audio track, then saves the merged file to the gallery
 * while keeping the view model's UI state in step. download first marks the item as downloading
 * with one item and zero progress, and logs the start. It then collects merge states: every state
 * except Finished goes to the view model's onDownloadEvent. A Finished event is added to
 * activeDownloads before anything else. It is saved to the gallery only if the item is not paused
 * or cancelled at that moment.
 */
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import common.MediaErrorInfo
import usecase.MergeMediaUseCase
import usecase.execute
import usecase.invoke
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

        // A null quality URL becomes an empty string, which is still handed to the merge use case.
        val params = MergeMediaUseCase.Params(item.url.orEmpty(), audioUrl)

        // The merge use case writes the output to a timestamped file in the cache directory, and
        // turns a merge failure into a failed state. DROP_OLDEST can discard queued progress
        // states, and collectLatest cancels a running block when a newer state arrives.
        model.mergeMediaUseCase(params)
            .buffer(Channel.BUFFERED, BufferOverflow.DROP_OLDEST)
            .collectLatest { state ->

                val event = state.event

                if (event !is MediaEvent.Finished) {
                    model.onDownloadEvent(info, state)
                } else {
                    // This is recorded before the status check, so a finished merge stays in
                    // activeDownloads even when the save below is skipped.
                    model.activeDownloads.add(event)

                    // The status is read at finish time, so a pause or cancel made while merging
                    // stops the gallery save.
                    val currentStatus = model.uiState.value.findMediaItem(info)?.status
                    if (currentStatus == DownloadMediaStatus.PAUSED || currentStatus == DownloadMediaStatus.CANCELLED) {
                        return@collectLatest
                    }

                    val result = model.saveMediaToGalleryUseCase.execute(event.path)

                    if (result.isSuccess) {
                        // On success the gallery path replaces the merged file's path before the
                        // event reaches onDownloadEvent.
                        val newEvent = event.copy(path = result.getOrThrow())
                        model.onDownloadEvent(info, state.copy(event = newEvent))
                    }

                    // Every save failure shows the not-enough-disk-space message and replaces the
                    // whole errors list.
                    if (result.isFailure) {
                        model.uiState.update {
                            it.updateMediaItem(
                                info,
                                status = DownloadMediaStatus.DOWNLOAD_ERROR,
                                downloadedItemCount = 1
                            ).copy(errors = listOf(
                                MediaErrorInfo.Resource(R.string.error_not_enough_disk_space_message)
                            ))
                        }
                    }
                }
            }
    }
}
