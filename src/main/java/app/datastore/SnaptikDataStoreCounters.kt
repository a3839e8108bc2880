@file:JvmName("SnaptikDataStoreCounters")

package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

// The store's counter members the home view model calls; their bodies are the store's own
// edit blocks and flows beside this file.

@Suppress("UNCHECKED_CAST")
private suspend fun SnaptikDataStore.edit(block: Any) {
    dataStore.edit(block as suspend (MutablePreferences) -> Unit)
}

suspend fun SnaptikDataStore.increaseSessionCount() = edit(IncreaseOpenAppCounter(null))

fun SnaptikDataStore.getSessionCount(): Flow<Int> = IntPrefFlow(dataStore.data)

val SnaptikDataStore.isPro: Flow<Boolean> get() = isProUserFlow()

fun SnaptikDataStore.getNumberDownloadVideo(): Flow<Int> = IntPrefFlowAlt(dataStore.data)

suspend fun SnaptikDataStore.increaseDownloadedMediaCounter() = edit(IncreaseDownloadedMediaCounter(null))

suspend fun SnaptikDataStore.incrementDownloadVideoCount() = edit(IncreaseDownloadedMediaCounterLifetime(null))

suspend fun SnaptikDataStore.getDownloadCount(): Long = dataStore.data.first()[SnaptikDataStore.downloadedMediaCounterLifetime] ?: 0L
