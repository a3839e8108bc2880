/*
 * Exposes the open-app counter from a Preferences flow as a flow of Int. Each collection wraps the
 * downstream collector so that every Preferences emission is mapped to one Int.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPrefFlow(private val prefsFlow: Flow<Preferences>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        prefsFlow.collect(IntPrefFlowCollector(collector))
    }

    private class IntPrefFlowCollector(
        private val collector: FlowCollector<Int>
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // A missing key reads as 0, so collectors still get a value before the first write.
            val openAppCounter = value[SnaptikDataStore.openAppCounter] ?: 0
            this.collector.emit(openAppCounter)
        }
    }
}
