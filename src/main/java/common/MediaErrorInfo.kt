package common

import com.snaptik.tt.downloader.nologo.nowatermark.R

/**
 * An error the home screen shows for a link: the string resource of its message.
 */
sealed class MediaErrorInfo(open val messageRes: Int?) {

    /** No network connection. */
    object NetworkError : MediaErrorInfo(R.string.error_network_message)

    /** An error told by its message resource. */
    data class Resource(val resId: Int) : MediaErrorInfo(resId)
}
