package analytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.video.downloader.snapx.domain.model.MediaSource

/**
 * The app's analytics events, logged through Firebase Analytics.
 */
object Analytics {

    @JvmStatic
    fun logEvent(name: String) {
        Firebase.analytics.logEvent(name, null)
    }

    /** A download of a post of this source started. */
    @JvmStatic
    fun logDownloadStart(source: MediaSource) {
        logEvent(source.name.lowercase() + "_start_download")
    }

    /** A post of this source was downloaded. */
    @JvmStatic
    fun trackSource(source: MediaSource) {
        logEvent(source.name.lowercase() + "_download_success")
    }

    /** Same event as trackSource, under the name the resume job calls. */
    @JvmStatic
    fun logDownloadSuccess(source: MediaSource) = trackSource(source)
}
