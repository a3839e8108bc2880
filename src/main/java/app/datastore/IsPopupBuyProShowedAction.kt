/*
 * Reads one preferences snapshot and returns the isPopupBuyProShowed flag, or false when it is
 * unset.
 */
package app.datastore

import kotlinx.coroutines.flow.first

class IsPopupBuyProShowedAction(val store: SnaptikDataStore) {
    suspend operator fun invoke(): Boolean {
        return store.dataStore.data.first()[SnaptikDataStore.isPopupBuyProShowed] ?: false
    }
}
