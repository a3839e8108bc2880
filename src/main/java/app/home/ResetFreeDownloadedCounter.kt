/*
 * Clears the downloaded media counter by passing ResetDownloadedMediaCounter to DataStore's edit
 * on the view model's store, suspending until the write is committed.
 */
package app.home

import androidx.datastore.preferences.core.edit
import app.datastore.ResetDownloadedMediaCounter
import com.video.downloader.snapx.ui.home.HomeViewModel

class ResetFreeDownloadedCounter(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        viewModel.dataStore.dataStore.edit(ResetDownloadedMediaCounter())
    }
}
