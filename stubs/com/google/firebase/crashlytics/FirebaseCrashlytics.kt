// Stand-in for Firebase Crashlytics (its backend can't be had here): plain, a recorded exception
// goes to the log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.e("FirebaseCrashlytics", "recorded exception", throwable)
    }

    companion object {
        private val default = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = default
    }
}
