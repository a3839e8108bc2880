/*
 * Turns an exception from a video-with-audio download into one error MediaState for the collector.
 * The state carries the video URL and the exception's message, with download id 0.
 */
package usecase

import download.DownloadError
import kotlinx.coroutines.flow.FlowCollector
import app.premium2.MediaEvent
import app.premium2.MediaState

class DownloadVideoWithAudioErrorHandler(
    private val params: MergeMediaUseCase.Params
) {
    suspend operator fun invoke(collector: FlowCollector<MediaState>, throwable: Throwable) {
        val media = MediaEvent.Error(
            0L,
            params.videoUrl,
            DownloadError().apply {
                message = throwable.message
            }
        )
        // total 1, current 1 and success false match the single-item states that
        // DownloadVideoWithAudioFlow emits.
        collector.emit(
            MediaState(media, 1, 1, false)
        )
    }
}
