package app.ui.cyvodex

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClaimPointsCoroutine(private val viewModel: CyvoDexViewModel) {
    suspend operator fun invoke() {
        val maxPoint = viewModel.uiState.value.config.maxPoint
        // Tests the total after this claim's 50 points. With 950 points and maxPoint 1000, 950 +
        // 50 >= 1000 flags the user as reaching max.
        if (viewModel.uiState.value.points + 50L >= maxPoint) {
            viewModel.viewModelScope.launch {
                viewModel.container.dataStore.setReachMaxPoint(true)
                viewModel.uiState.update { it.copy(isProAccumulated = true) }
                Analytics.logEvent("accumulate_point_up_to_pro")
            }
        }
        // Suspends the caller. The max check above used the points value read before this
        // increase.
        viewModel.container.dataStore.increaseCurrentPoint(50L)
        // Counts ad views per day and per waiting cycle
        viewModel.viewModelScope.launch {
            val currentTime = viewModel.getCurrentTime()
            // Day count resets to 1 when the stored date differs from today's formatted date.
            val isSameData =
                CyvoDexViewModel.formatDate(currentTime) == viewModel.adsCounter.value.date
            val cycles =
                TimeUnit.MINUTES.toMillis(viewModel.uiState.value.config.waitTimeViewAdsMinute)
            // Starts a new cycle only once more than the wait time has passed. A 30-minute wait
            // gives 1,800,000 ms.
            val startCycleTimeMillis =
                if (currentTime - viewModel.adsCounter.value.startCycleTimeMillis > cycles) {
                    currentTime
                } else {
                    viewModel.adsCounter.value.startCycleTimeMillis
                }
            // The cycle counter keeps counting only when the cycle start was kept.
            val isSameCycle =
                startCycleTimeMillis == viewModel.adsCounter.value.startCycleTimeMillis
            val newDataStore = viewModel.adsCounter.value.copy(
                startCycleTimeMillis = startCycleTimeMillis,
                viewCountInCycle = if (isSameCycle) viewModel.adsCounter.value.viewCountInCycle + 1 else 1,
                viewCountInDay = if (isSameData) viewModel.adsCounter.value.viewCountInDay + 1 else 1,
                date = CyvoDexViewModel.formatDate(currentTime)
            )

            viewModel.container.dataStore.setAccumulatePointCounter(
                datastore = viewModel.container.dataStore, value = newDataStore
            )
        }
    }
}
