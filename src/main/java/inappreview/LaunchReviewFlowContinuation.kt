package inappreview

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.datastore.preferences.core.edit

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

import ea.j_2
import ea.l_2
import ea.y

import kotlinx.coroutines.suspendCancellableCoroutine

import lb.b_2
import lb.i_2

import mb.g_2

import app.datastore.SetRatedAction

import utils.openStorePage

// Review flow body of InAppReviewController.launchReviewFlow
suspend fun InAppReviewController.launchReviewFlow(activity: Activity) {
    // A null result opens the store page and returns, so nothing is written to the settings store.
    val reviewInfo = suspendCancellableCoroutine<b_2?> { continuation ->
        // Request the review info from the Play Store service
        val reviewClient = reviewManager.a
        val logger = i_2.c
        logger.a("requestInAppReview (%s)", reviewClient.b)
        // Without reviewClient.a no service call is made; the error is logged and l_2.d supplies
        // the task instead.
        val request: y<b_2> = if (reviewClient.a == null) {
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    g_2.b(logger.a, "Play Store app is either not installed or not the official version", arrayOfNulls<Any>(0))
                )
            }
            l_2.d(lb.a_2())
        } else {
            val completionSource = j_2<b_2>()
            val serviceConnection = reviewClient.a
            val requestTask = lb.g_2(reviewClient, completionSource, completionSource)
            // The completion source is added to e under lock f before the work is posted, so it is
            // already registered when the posted task runs.
            synchronized(serviceConnection.f) {
                serviceConnection.e.add(completionSource)
                completionSource.a.b(mb.i_2(serviceConnection, completionSource))
            }
            synchronized(serviceConnection.f) {
                // A count above zero means an earlier request already went through here; this
                // branch only logs.
                if (serviceConnection.k.getAndIncrement() > 0) {
                    val connectionLogger = serviceConnection.b
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", g_2.b(connectionLogger.a, "Already connected to the service.", arrayOfNulls<Any>(0)))
                    }
                }
            }
            serviceConnection.a().post(mb.k_2(serviceConnection, completionSource, requestTask))
            completionSource.a
        }
        request.b(ReviewRequestCompleteListener(continuation))
    } ?: run {
        activity.openStorePage()
        return
    }

    // Launch the review dialog
    val flow: y<Void> = if (reviewInfo.b()) {
        l_2.e(null)
    } else {
        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
        intent.putExtra("confirmation_intent", reviewInfo.a())
        intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
        val completionSource = j_2<Void>()
        // The result receiver completes this source when the dialog activity reports back.
        intent.putExtra("result_receiver", lb.e_2(reviewManager.b, completionSource))
        activity.startActivity(intent)
        completionSource.a
    }
    // Suspends until the flow task completes.
    val isRated = suspendCancellableCoroutine<Boolean> { continuation ->
        flow.b(ReviewFlowCompleteListener(continuation))
    }

    // The outcome is stored whether it is true or false.
    settingsRepository.preferencesStore.edit(SetRatedAction(isRated, null))
    val message = "launchReviewFlow: $isRated"
    sh.a_2.a.a(message)
}
