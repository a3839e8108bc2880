/*
 * Passes SetPopupBuyProShowed(true, null) as the edit transform to the view model's preferences
 * DataStore, then suspends until DataStore has applied the edit.
 */
package iap.coroutines

import app.datastore.SetPopupBuyProShowed
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

class SetBuyProPopupShownCoroutine(private val viewModel: IapViewModel) {
    suspend operator fun invoke() {
        viewModel.dataStore.dataStore.edit(SetPopupBuyProShowed(true, null) as suspend (MutablePreferences) -> Unit)
    }
}
