/*
 * Applies a SetPopupBuyProShowed edit with true and null to the view model's data store.
 */
package app.iap

import app.datastore.SetPopupBuyProShowed
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel

class SetBuyProPopupShownCoroutine(
    private val model: IapViewModel
) {
    suspend operator fun invoke() {
        model.dataStore.getDataStore().edit(SetPopupBuyProShowed(true, null))
    }
}
