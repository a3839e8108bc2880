/*
 * Exposes the downloaded media counter from a Preferences flow as a flow of Int. Each collection
 * maps every Preferences emission through a collector that wraps the downstream one.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPrefFlowAlt(private val prefsFlow: Flow<Preferences>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        prefsFlow.collect(IntPrefFlowAltCollector(collector))
    }

    private class IntPrefFlowAltCollector(private val collector: FlowCollector<Int>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // An absent key yields 0, so a counter that was never written or was just reset reads
            // the same.
            val downloadedMediaCounter = value[SnaptikDataStore.downloadedMediaCounter] ?: 0
            this.collector.emit(downloadedMediaCounter)
        }
    }
}
