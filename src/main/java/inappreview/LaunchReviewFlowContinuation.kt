package inappreview

import android.app.Activity
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

import com.google.android.play.core.review.ReviewInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

import app.datastore.SetRated
import app.ui.common.ShareIntentsKt

import timber.log.Timber

// Review flow body of ReviewRepository.launchReviewFlow
suspend fun ReviewRepository.launchReviewFlow(activity: Activity) {
    // A null result opens the store page and returns, so nothing is written to the settings store.
    val reviewInfo = suspendCancellableCoroutine<ReviewInfo?> { continuation ->
        // Request the review info from the Play Store service
        reviewManager.requestReviewFlow().addOnCompleteListener(ReviewInfoListener(continuation))
    } ?: run {
        ShareIntentsKt.openPlayStore(activity)
        return
    }

    // Launch the review dialog
    val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
    // Suspends until the flow task completes.
    val isRated = suspendCancellableCoroutine<Boolean> { continuation ->
        flow.addOnCompleteListener(ReviewFlowListener(continuation))
    }

    // The outcome is stored whether it is true or false.
    dataStore.dataStore.edit(SetRated(isRated, null) as suspend (MutablePreferences) -> Unit)
    val message = "launchReviewFlow: $isRated"
    Timber.d(message)
}

/**
 * The review flow as a coroutine body, in the form its Java caller launches it (the continuation
 * is the caller's, unused here).
 */
class LaunchReviewFlowContinuation(
    private val repository: ReviewRepository,
    private val activity: Activity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.launchReviewFlow(activity)
}
