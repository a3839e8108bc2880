/*
 * Runs the remote config fetch-and-activate and the premium status refresh as two concurrent child
 * coroutines, each given up to ten seconds, and returns once both have finished or timed out.
 */
package gf

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel
import app.premium.TaskResultListener
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Fetches remote config and checks pro status concurrently.
 */

internal suspend fun fetchConfigAndCheckPro(model: SplashScreenViewModel) = coroutineScope {
    val fetchRemoteConfigDeferred = async {
            withTimeoutOrNull(10000L) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(TaskResultListener(continuation))
                }
            }
        }

        val checkProDeferred = async {
            withTimeoutOrNull(10000L) {
                model.refreshPremiumStatus()
            }
        }

        // The config result is only waited on, never used; the refresh result, or null after a
        // timeout, becomes the function's return value.
        fetchRemoteConfigDeferred.join()
        checkProDeferred.await()

}
