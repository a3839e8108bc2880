/*
 * Returns the stored premium promotion popup counter from one preferences snapshot, or 0 when
 * never written.
 */
package app.datastore

import kotlinx.coroutines.flow.first

class PromotionCounterFetcher(
    private val settings: SnaptikDataStore
) {

    suspend operator fun invoke(): Int {
        return settings.dataStore.data.first()[SnaptikDataStore.showPromotionPremiumPopupCounter] ?: 0
    }
}
