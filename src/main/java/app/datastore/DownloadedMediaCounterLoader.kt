package app.datastore

import kotlinx.coroutines.flow.first

class DownloadedMediaCounterLoader(val store: SnaptikDataStore) {
    suspend operator fun invoke(): Long {
        // Reads one current snapshot; an unset lifetime counter reads as 0.
        return store.dataStore.data.first()[SnaptikDataStore.downloadedMediaCounterLifetime] ?: 0
    }
}
