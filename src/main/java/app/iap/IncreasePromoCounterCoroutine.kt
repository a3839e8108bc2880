/*
 * Applies an IncreaseShowPromotionPremiumPopupCounter edit, built with a null argument, to the
 * view model's data store.
 */
package app.iap

import app.datastore.IncreaseShowPromotionPremiumPopupCounter
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel

class IncreasePromoCounterCoroutine(
    private val model: IapViewModel
) {
    suspend operator fun invoke() {
        model.dataStore.getDataStore().edit(IncreaseShowPromotionPremiumPopupCounter(null))
    }
}
