/*
 * Reads one preferences snapshot and returns the isReachMaxPointKey flag, or false when it is
 * unset.
 */
package app.datastore

import kotlinx.coroutines.flow.first

class IsReachMaxPointAction(val store: SnaptikDataStore) {
    suspend operator fun invoke(): Boolean {
        return store.dataStore.data.first()[SnaptikDataStore.isReachMaxPointKey]?: false
    }
}
