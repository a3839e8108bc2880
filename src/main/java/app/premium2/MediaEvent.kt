package app.premium2

import download.DownloadError

/**
 * What happens to one download (or one merge), tagged with its id: the downloader's id, or the
 * FFmpeg session id for a merge, so that it can be paused, resumed or cancelled.
 */
sealed class MediaEvent {
    abstract val downloadId: Long
    abstract val url: String

    fun id(): Long = downloadId

    data class Resumed(override val downloadId: Long, override val url: String) : MediaEvent()
    data class Progress(override val downloadId: Long, override val url: String, val progress: com.downloader.Progress) : MediaEvent()
    data class Paused(override val downloadId: Long, override val url: String) : MediaEvent()
    data class Cancelled(override val downloadId: Long, override val url: String) : MediaEvent()
    data class Error(override val downloadId: Long, override val url: String, val error: DownloadError?) : MediaEvent()
    data class Finished(override val downloadId: Long, override val url: String, val path: String) : MediaEvent()
}
