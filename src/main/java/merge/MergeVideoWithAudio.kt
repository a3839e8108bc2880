package merge

import app.premium2.MediaEvent
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import download.DownloadError
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Merges a video without sound and its sound track into one mp4 at outputPath with FFmpeg. Sends
 * Resumed with the FFmpeg session id when the merge starts (the id cancels it), then Finished,
 * Cancelled or Error. Closing the flow cancels the session.
 */
suspend fun ProducerScope<MediaEvent>.mergeVideoWithAudio(videoUrl: String, audioUrl: String, outputPath: String) {
    val arguments = arrayOf("-y", "-i", videoUrl, "-i", audioUrl, "-map", "0:v:0", "-map", "1:a:0", "-c", "copy", outputPath)
    val session = FFmpegKit.executeWithArgumentsAsync(arguments) { session ->
        trySend(
            when {
                ReturnCode.isSuccess(session.returnCode) -> MediaEvent.Finished(session.sessionId, videoUrl, outputPath)
                ReturnCode.isCancel(session.returnCode) -> MediaEvent.Cancelled(session.sessionId, videoUrl)
                else -> MediaEvent.Error(session.sessionId, videoUrl, DownloadError().apply { message = "Merge failed" })
            }
        )
        close()
    }
    trySend(MediaEvent.Resumed(session.sessionId, videoUrl))
    awaitClose { FFmpegKitConfig.nativeFFmpegCancel(session.sessionId) }
}
