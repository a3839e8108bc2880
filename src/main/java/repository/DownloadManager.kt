package repository

import api.AppApiService
import app.data.media.MediaDao
import app.premium.PremiumPlanRepository
import app.premium2.MediaEvent
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import download.DownloadError
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.io.File

/**
 * The media repository of the use cases: the media-info API, the table of downloaded media, the
 * remote-config parser, and the file downloads.
 */
class DownloadManager(
    val api: AppApiService,
    val dao: MediaDao,
    val configParser: PremiumPlanRepository
) {
    /**
     * Downloads url into dirPath/fileName. The flow tells its progress, pause, resume and cancel
     * under the download id, and ends with Finished (the file's path) or Error.
     */
    fun download(url: String, dirPath: String, fileName: String): Flow<MediaEvent> = callbackFlow {
        val request = PRDownloader.download(url, dirPath, fileName).build()
        request.setOnStartOrResumeListener { trySend(MediaEvent.Resumed(request.downloadId.toLong(), url)) }
            .setOnPauseListener { trySend(MediaEvent.Paused(request.downloadId.toLong(), url)) }
            .setOnProgressListener { trySend(MediaEvent.Progress(request.downloadId.toLong(), url, it)) }
            .setOnCancelListener {
                trySend(MediaEvent.Cancelled(request.downloadId.toLong(), url))
                close()
            }
        request.start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                trySend(MediaEvent.Finished(request.downloadId.toLong(), url, File(dirPath, fileName).absolutePath))
                close()
            }

            override fun onError(error: com.downloader.Error) {
                val downloadError = DownloadError().apply {
                    message = error.serverErrorMessage
                    isConnectionError = error.isConnectionError
                }
                trySend(MediaEvent.Error(request.downloadId.toLong(), url, downloadError))
                close()
            }
        })
        awaitClose { PRDownloader.cancel(request.downloadId) }
    }
}
