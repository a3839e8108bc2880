/*
 * Reports this install's referrer to the server once, keyed by the Android ID. register checks a
 * stored flag and returns early if it is set. Otherwise it suspends in connectService until the
 * Play install referrer is read, sends it through registerReferrerToken, and stores whether the
 * server accepted it. If reading the referrer fails, it still registers the token with no referrer
 * but leaves the stored flag unchanged.
 */
package app.mission

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.datastore.SnaptikDataStore
import app.datastore.ReferrerRegisteredFetcher
import app.ui.common.ShareIntentsKt
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import repository.MissionRepository
import timber.log.Timber
import kotlinx.coroutines.suspendCancellableCoroutine

class ReferrerInstallRegister(
    val repository: MissionRepository,
    val dataStore: SnaptikDataStore,
    val context: Context
) {

    suspend fun connectService(): ReferrerDetails =
        suspendCancellableCoroutine { continuation ->
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            // The continuation is resumed only from this callback, which is given both the
            // continuation and the client.
            val listener = InstallReferrerCallback(continuation, referrerClient)
            referrerClient.startConnection(listener)
            // Cancelling the waiting coroutine closes the client connection.
            continuation.invokeOnCancellation {
                referrerClient.endConnection()
            }
        }

    suspend fun register() {
        val isReferrerRegistered = ReferrerRegisteredFetcher(dataStore)()
        if (isReferrerRegistered) {
            return
        }
        runCatching { connectService() }.onSuccess { referrer ->
            val referrerToken = ShareIntentsKt.getAndroidId(context)
            val packageName = context.packageName
            val installReferrer = referrer.installReferrer
            val isSuccess = registerReferrerToken(referrerToken, packageName, installReferrer)
            // Storing false after a rejected call means the next register call tries again.
            dataStore.dataStore.edit { it[SnaptikDataStore.isReferrerRegistered] = isSuccess }
        }.onFailure { throwable ->
            Timber.e(throwable)
            val referrerToken = ShareIntentsKt.getAndroidId(context)
            // No flag is written here, so a later call repeats the whole lookup.
            registerReferrerToken(referrerToken, context.packageName, null)
        }
    }

    suspend fun registerReferrerToken(
        token: String,
        packageName: String,
        installReferrer: String?
    ): Boolean
     = try {
        // Only a 2xx code counts as success: for example, 201 gives true and 404 gives false, and
        // a thrown exception also gives false.
        repository.registerReferrer(token, packageName, installReferrer).code() in 200..299
    } catch (e: Exception) {
        Timber.e(e)
        false
    }
}
