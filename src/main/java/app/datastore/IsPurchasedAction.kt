/*
 * Reads one preferences snapshot and returns the isPurchased flag, or false when it is unset.
 */
package app.datastore

import kotlinx.coroutines.flow.first

class IsPurchasedAction(val store: SnaptikDataStore) {
    suspend operator fun invoke(): Boolean {
        return store.dataStore.data.first()[SnaptikDataStore.isPurchased] ?: false
    }
}
