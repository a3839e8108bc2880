/*
 * Maps each Preferences snapshot from upstream to the isPurchased flag, emitting false when the
 * key is absent. collect wraps the downstream collector, so each upstream emission produces
 * exactly one Boolean.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchasedFlow(val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PurchasedCollector(collector))
    }

    class PurchasedCollector(val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[SnaptikDataStore.isPurchased] ?: false)
        }
    }
}
