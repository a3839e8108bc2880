/*
 * Maps each Preferences snapshot from upstream to the stored currentPoints value, emitting 0 when
 * the key is absent. collect wraps the downstream collector, so each upstream emission produces
 * exactly one Long.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongValueFlow(val upstream: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(LongValueCollector(collector))
    }

    class LongValueCollector(val collector: FlowCollector<Long>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[SnaptikDataStore.currentPoints] ?: 0)
        }
    }
}
