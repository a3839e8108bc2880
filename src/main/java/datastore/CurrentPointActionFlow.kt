package datastore

import androidx.datastore.preferences.core.Preferences
import app.datastore.SnaptikDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The stored points, one value per preferences snapshot; an absent key reads as 0. */
class CurrentPointActionFlow(val upstream: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect { collector.emit(it[SnaptikDataStore.currentPoints] ?: 0L) }
    }
}
