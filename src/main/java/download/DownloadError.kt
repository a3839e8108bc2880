package download

/**
 * Why a download or a merge failed; a connection error is shown as a network problem.
 */
class DownloadError {
    var message: String? = null
    var isConnectionError = false
}
