/*
 * Maps each Preferences snapshot from upstream to the SnaptikDataStore.isReachMaxPoint flag,
 * emitting false when the key is absent. collect wraps the downstream collector, so each upstream
 * emission produces exactly one Boolean.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReachMaxPointFlow(val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ReachMaxPointCollector(collector))
    }

    class ReachMaxPointCollector(val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[SnaptikDataStore.isReachMaxPoint] ?: false)
        }
    }
}
