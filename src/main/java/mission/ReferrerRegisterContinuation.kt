/*
 * Registers this install once, sending the device id, package name and install referrer string to
 * registerInstall.
 */
package mission

import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.runBlocking

import app.datastore.IsReferrerRegisteredAction
import app.datastore.SetReferrerRegisteredAction

import sh.a_2

import utils.deviceId

// Body launched by ReferrerInstallRegister.register
suspend fun ReferrerInstallRegister.register() {
    // Blocks while reading the stored registered flag; true ends registration here.
    if (runBlocking(block = IsReferrerRegisteredAction(settingsRepository, null))) return

    val referrerInformation = runCatching { fetchInstallReferrer() }
    // Only success stores registerInstall's result; on failure the error is passed to a_2.a.b and
    // registration is sent with a null referrer, storing nothing.
    referrerInformation.fold(
        onSuccess = { referrer ->
            val isRegistered = registerInstall(
                this@register.context.deviceId(),
                this@register.context.packageName,
                referrer.a.getString("install_referrer")
            )
            settingsRepository.preferencesStore.edit(SetReferrerRegisteredAction(isRegistered, null))
        },
        onFailure = { e ->
            a_2.a.b(e)
            registerInstall(
                this@register.context.deviceId(),
                this@register.context.packageName,
                null
            )
        }
    )
}
