package analytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The app's analytics events, logged through Firebase Analytics.
 */
object Analytics {

    @JvmStatic
    fun logEvent(name: String) {
        Firebase.analytics.logEvent(name, null)
    }
}
