/*
 * Emits the raw accumulatePointCounter string from each upstream Preferences snapshot, one value
 * per snapshot. When the key is absent, null is passed downstream unchanged rather than being
 * replaced by a default.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringValueFlow(val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StringValueCollector(collector))
    }

    class StringValueCollector(val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[SnaptikDataStore.accumulatePointCounter])
        }
    }
}
