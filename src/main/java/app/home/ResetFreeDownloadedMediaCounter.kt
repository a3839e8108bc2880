/*
 * Sets the stored free-downloaded-media counter back to zero through the view model's preferences
 * DataStore, suspending until the edit is written.
 */
package app.home

import androidx.datastore.preferences.core.edit
import app.datastore.FREE_DOWNLOADED_MEDIA_COUNTER
import com.video.downloader.snapx.ui.home.HomeViewModel

class ResetFreeDownloadedMediaCounter(
    private val viewModel: HomeViewModel
) {
    suspend fun reset() {
        viewModel.dataStore.preferences.edit { preferences ->
            preferences[FREE_DOWNLOADED_MEDIA_COUNTER] = 0
        }
    }
}
