package logging

import timber.log.Timber

/**
 * Writes the API calls to the app's log.
 */
class NetworkLogger {
    fun log(message: String) {
        Timber.tag("Network").d(message)
    }
}
