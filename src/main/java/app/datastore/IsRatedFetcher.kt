/*
 * Reads the rated flag once from the first stored snapshot, treating an absent key as false.
 */
package app.datastore

import kotlinx.coroutines.flow.first

class IsRatedFetcher(
    private val settings: SnaptikDataStore
) {
    suspend operator fun invoke(): Boolean {
        return settings.dataStore.data.first()[SnaptikDataStore.isRatedKey] ?: false
    }
}
