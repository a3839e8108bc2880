/*
 * Reads once whether the referrer is recorded as registered, returning false when the key is
 * absent.
 */
package app.datastore

import kotlinx.coroutines.flow.first

class ReferrerRegisteredFetcher(
    private val settings: SnaptikDataStore
) {

    suspend operator fun invoke(): Boolean {
        return settings.dataStore.data.first()[SnaptikDataStore.isReferrerRegistered] ?: false
    }
}
