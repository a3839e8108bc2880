package com.video.downloader.snapx.domain.model

/**
 * Where a link on the home list stands: fetching its media info, ready, downloading, done, or
 * failed at one of these steps.
 */
enum class DownloadMediaStatus {
    FETCHING_MEDIA_INFO,
    FETCHING_MEDIA_INFO_ERROR,
    READY_TO_DOWNLOAD,
    DOWNLOADING,
    PAUSED,
    CANCELLED,
    DOWNLOAD_ERROR,
    DOWNLOADED,
}
