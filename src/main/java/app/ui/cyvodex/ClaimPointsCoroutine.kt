/*
 * Awards 50 points and then updates the per-day and per-cycle ad-view counters, all through the
 * shared CyvoDexViewModel. If the current points plus 50 reach the maximum, a separate job sets
 * the reach-max flag, shows the upgrade-to-pro message and logs an analytics event. The point
 * increment itself is awaited inside invoke. Both counter and reach-max work run as jobs launched
 * in viewModelScope, so invoke can return before they finish.
 */
package app.ui.cyvodex

import androidx.lifecycle.viewModelScope
import analytics.Analytics
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.datastore.IncreaseCurrentPoint
import app.datastore.SetAccumulatePointCounter
import app.datastore.SetReachMaxPoint
import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClaimPointsCoroutine(private val viewModel: CyvoDexViewModel) {
    suspend operator fun invoke() {
        val maxPoint = viewModel.pointState.value.pointInfo.maxPoint
        // Checks the point value from before the increment, e.g. current 950 and max 1000 give
        // 1000 >= 1000, so the reach-max job starts.
        if (viewModel.pointState.value.currentPoint + 50L >= maxPoint) {
            // Launched instead of awaited, so it can run at the same time as the increment below
            // and ends in no set order relative to it.
            viewModel.viewModelScope.launch {
                viewModel.serviceLocator.dataStore.dataStore.edit(SetReachMaxPoint(true, null) as suspend (MutablePreferences) -> Unit)
                viewModel.pointState.update { it.copy(showUpgradeProMessage = true) }
                Analytics.logEvent("accumulate_point_up_to_pro")
            }
        }
        viewModel.serviceLocator.dataStore.dataStore.edit(IncreaseCurrentPoint(50L, null) as suspend (MutablePreferences) -> Unit)
        // Counts ad views per day and per waiting cycle
        viewModel.viewModelScope.launch {
            val currentTime = viewModel.getCurrentTime()
            val isSameData =
                CyvoDexViewModel.formatDate(currentTime) == viewModel.pointInfo.value.date
            val cycles =
                TimeUnit.MINUTES.toMillis(viewModel.pointState.value.pointInfo.waitTimeViewAdsMinute)
            val startCycleTimeMillis =
                if (currentTime - viewModel.pointInfo.value.startCycleTimeMillis > cycles) {
                    currentTime
                } else {
                    viewModel.pointInfo.value.startCycleTimeMillis
                }
            // True only when the stored start was kept, so starting a new cycle resets
            // viewCountInCycle to 1.
            val isSameCycle =
                startCycleTimeMillis == viewModel.pointInfo.value.startCycleTimeMillis
            // The day counter resets to 1 when the stored date differs from today's formatted
            // date, and the date is then replaced with today's.
            val newDataStore = viewModel.pointInfo.value.copy(
                startCycleTimeMillis = startCycleTimeMillis,
                viewCountInCycle = if (isSameCycle) viewModel.pointInfo.value.viewCountInCycle + 1 else 1,
                viewCountInDay = if (isSameData) viewModel.pointInfo.value.viewCountInDay + 1 else 1,
                date = CyvoDexViewModel.formatDate(currentTime)
            )

            viewModel.serviceLocator.dataStore.dataStore.edit(
                SetAccumulatePointCounter(viewModel.serviceLocator.dataStore, newDataStore, null) as suspend (MutablePreferences) -> Unit
            )
        }
    }
}
