package tracking

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** The app's analytics events, sent to Firebase Analytics. */
object Analytics {
    @JvmStatic
    fun logEvent(analytics: Analytics, name: String) {
        Firebase.analytics.logEvent(name, null)
    }
}
