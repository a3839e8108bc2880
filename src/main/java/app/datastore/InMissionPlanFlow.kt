/*
 * Maps each preferences snapshot from the upstream flow to the mission-plan flag. The outer flow
 * wraps its downstream collector, so every emitted Preferences value becomes one Boolean.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InMissionPlanFlow(val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InMissionPlanCollector(collector))
    }

    class InMissionPlanCollector(val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing key reads as false.
            collector.emit(value[SnaptikDataStore.isInAMissionPlan] ?: false)
        }
    }
}
