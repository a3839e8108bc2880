/*
 * Transform passed to DataStore's edit that sets the downloaded media counter to 0 inside the
 * write transaction.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

class ResetDownloadedMediaCounter : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SnaptikDataStore.downloadedMediaCounter] = 0
    }
}
