/*
 * Reads one preferences snapshot and returns openAppCounter converted with toLong, or 0 when the
 * key is unset.
 */
package app.datastore

import kotlinx.coroutines.flow.first

class SessionCounterAction(val store: SnaptikDataStore) {
    suspend operator fun invoke(): Long {
        return (store.dataStore.data.first()[SnaptikDataStore.openAppCounter] ?: 0).toLong()
    }
}
