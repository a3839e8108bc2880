package app.mission

import app.signals.z0_2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import androidx.datastore.preferences.core.edit
import app.datastore.AppDataStore
import app.datastore.ReferrerRegisteredFetcher
import app.datastore.SetReferrerRegistered
import app.repository.ReferrerRepository
import app.util.ShareUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

class ReferrerInstallRegister(
    val repository: ReferrerRepository,
    val dataStore: AppDataStore,
    val context: Context
) {

    /**
     * The continuation is handed to the listener, and this block never resumes it directly. It
     * only registers cleanup for cancellation.
     */
    suspend fun connectService(): a5.d_2 =
        suspendCancellableCoroutine { continuation ->
            val referrerClient = a5.b_2(context)
            val listener = InstallReferrerCallback(continuation, referrerClient)
            // B is the client's connection state: 1 connecting, 2 connected, 3 closed.
            when {
                referrerClient.B == 2 && referrerClient.D != null && referrerClient.E != null -> {
                    z0_2.f("Service connection is valid. No need to re-initialize.")
                    listener.a(0)
                }

                referrerClient.B == 1 -> {
                    z0_2.g("Client is already in the process of connecting to the service.")
                    listener.a(3)
                }

                referrerClient.B == 3 -> {
                    z0_2.g("Client was already closed and can't be reused. Please create another instance.")
                    listener.a(3)
                }

                else -> {
                    z0_2.f("Starting install referrer service setup.")
                    val explicitServiceIntent =
                        Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                    // The explicit component limits resolution to the Play Store package's
                    // referrer service.
                    explicitServiceIntent.component = ComponentName(
                        "com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
                    )
                    val resolveInfo =
                        referrerClient.C.packageManager.queryIntentServices(
                            explicitServiceIntent,
                            0
                        )
                    var serviceInfo: ServiceInfo? = null
                    // The query may return an empty list, and only the first match is inspected.
                    if (resolveInfo?.isNotEmpty() == true) {
                        serviceInfo = resolveInfo[0].serviceInfo
                    }
                    if (serviceInfo == null) {
                        // Resetting B to 0 on every failure path sends a later call on this client
                        // down the setup branch again.
                        referrerClient.B = 0
                        z0_2.f("Install Referrer service unavailable on device.")
                        listener.a(2)
                    } else if ("com.android.vending" != serviceInfo.packageName || serviceInfo.name == null) {
                        z0_2.g("Play Store missing or incompatible. Version 8.3.73 or later required.")
                        referrerClient.B = 0
                        listener.a(2)
                    } else {
                        // A missing package yields version 0, which falls through to the
                        // incompatible branch.
                        val version = try {
                            referrerClient.C.packageManager.getPackageInfo("com.android.vending", 128).versionCode
                        } catch (e1: PackageManager.NameNotFoundException) {
                            0
                        }
                        if (version >= 80837300) {
                            val intent = Intent(explicitServiceIntent)
                            val serviceConnection = referrerClient.a_2(listener)
                            referrerClient.E = serviceConnection
                            // A null result means the SecurityException path has already notified
                            // the listener, so the when below does nothing.
                            val result: Boolean? = try {
                                referrerClient.C.bindService(intent, serviceConnection, 1)
                            } catch (e1: SecurityException) {
                                z0_2.g("No permission to connect to service.")
                                referrerClient.B = 0
                                listener.a(4)
                                null
                            }
                            when (result) {
                                true -> z0_2.f("Service was bonded successfully.")
                                false -> {
                                    z0_2.g("Connection to service is blocked.")
                                    referrerClient.B = 0
                                    listener.a(1)
                                }
                                else -> {}
                            }
                        } else {
                            z0_2.g("Play Store missing or incompatible. Version 8.3.73 or later required.")
                            referrerClient.B = 0
                            listener.a(2)
                        }
                    }
                }
            }
            // Registered after setup, so cancellation while waiting still ends the client
            // connection.
            continuation.invokeOnCancellation {
                referrerClient.endConnection()
            }
        }

    suspend fun register() {
        // If registration was already recorded, both the service and the network are skipped.
        val isReferrerRegistered = runBlocking { ReferrerRegisteredFetcher(dataStore)() }
        if (isReferrerRegistered) {
            return
        }
        // Only a successful connection stores the outcome, true or false. After a failure the
        // token is still sent without a referrer and nothing is stored, so the next call tries
        // again.
        runCatching { connectService() }.onSuccess { referrer ->
            val referrerToken = ShareUtils.getToken(context)
            val packageName = context.packageName
            val installReferrer = referrer.a.getString("install_referrer")
            val isSuccess = registerReferrerToken(referrerToken, packageName, installReferrer)
            dataStore.getDataStore().edit(SetReferrerRegistered(isSuccess))
        }.onFailure { throwable ->
            nh.a_2.a.b(throwable)
            val referrerToken = ShareUtils.getToken(context)
            registerReferrerToken(referrerToken, context.packageName, null)
        }
    }

    suspend fun registerReferrerToken(
        token: String,
        packageName: String,
        installReferrer: String?
    ): Boolean
     = try {
        // Values 200 through 299 count as success, so 201 gives true and 302 gives false. Any
        // exception also gives false.
        repository.registerReferrer(token, packageName, installReferrer).a.D in 200..299
    } catch (e: Exception) {
        nh.a_2.a.b(e)
        false
    }
}
