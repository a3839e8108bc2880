/*
 * Passes IncreaseShowPromotionPremiumPopupCounter(null) as the edit transform to the view model's
 * preferences DataStore, then suspends until DataStore has applied the edit atomically.
 */
package iap.coroutines

import app.datastore.IncreaseShowPromotionPremiumPopupCounter
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

class IncreasePromoCounterCoroutine(private val viewModel: IapViewModel) {
    suspend operator fun invoke() {
        viewModel.dataStore.dataStore.edit(IncreaseShowPromotionPremiumPopupCounter(null) as suspend (MutablePreferences) -> Unit)
    }
}
