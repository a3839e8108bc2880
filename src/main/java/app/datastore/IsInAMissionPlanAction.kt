/*
 * Reads one preferences snapshot and returns the isInAMissionPlan flag, or false when it is unset.
 */
package app.datastore

import kotlinx.coroutines.flow.first

class IsInAMissionPlanAction(val store: SnaptikDataStore) {
    suspend operator fun invoke(): Boolean {
        return store.dataStore.data.first()[SnaptikDataStore.isInAMissionPlan] ?: false
    }
}
