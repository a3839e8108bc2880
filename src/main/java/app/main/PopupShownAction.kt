package app.main

import androidx.datastore.preferences.core.edit
import app.datastore.popupAfterGetInfoCounter
import com.video.downloader.snapx.ui.MainViewModel

/** Counts one more showing of the rate / buy-pro popup after a fetched link. */
class PopupShownAction(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.dataStore.dataStore.edit { it[popupAfterGetInfoCounter] = (it[popupAfterGetInfoCounter] ?: 0) + 1 }
    }
}
