/*
 * Adds a fixed point reward on each claim and updates the view-count counters kept in the view
 * model's data store. The max-point check reads the in-memory point state before the stored point
 * is increased. If the reward reaches the max point, a launched coroutine sets the max flag, shows
 * the upgrade message and logs an event. A second coroutine then recomputes day and cycle counters
 * from the current time.
 */
package cyvodex

import analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

private const val POINT_PER_TIME = 50L

/**
 * Helper nội bộ để xử lý nhận point
 */
internal class ClaimPointsRequester(private val viewModel: CyvoDexViewModel) {
    private val dataStore get() = viewModel.repository.dataStore

    suspend fun claimPoints() {
        val maxPoint = viewModel.pointState.value.pointInfo.maxPoint
        // The reward is counted ahead of time. For example, current 450 plus 50 reaches a max of
        // 500, so the flag is set on this claim.
        if (viewModel.pointState.value.currentPoint + POINT_PER_TIME >= maxPoint) {
            viewModel.viewModelScope.launch {
                dataStore.setReachMaxPoint(true)
                viewModel.pointState.update { oldState -> oldState.copy(showUpgradeProMessage = true) }
                AnalyticsLogger.logEvent("accumulate_point_up_to_pro")
            }
        }
        dataStore.increaseCurrentPoint(POINT_PER_TIME)
        viewModel.viewModelScope.launch {
            val currentTimeMillis = viewModel.getCurrentTime()
            val currentDate = viewModel.formatDate(currentTimeMillis)
            // The daily count resets to 1 whenever the formatted date differs from the stored
            // date.
            val countInDay = if (currentDate == viewModel.pointInfo.value.date) viewModel.pointInfo.value.viewCountInDay + 1 else 1
            val cycleWaitTimeMillis = TimeUnit.MINUTES.toMillis(viewModel.pointState.value.pointInfo.waitTimeViewAdsMinute)
            // A cycle continues while the time since its start is at most the wait time. With 30
            // minutes, a claim 20 minutes in keeps the start; one 40 minutes in starts a new
            // cycle.
            val cycleStartTime = if (currentTimeMillis - viewModel.pointInfo.value.startCycleTimeMillis <= cycleWaitTimeMillis) viewModel.pointInfo.value.startCycleTimeMillis else currentTimeMillis
            // A kept start increments the cycle count, while a new start resets it to 1.
            val countInCycle = if (cycleStartTime == viewModel.pointInfo.value.startCycleTimeMillis) viewModel.pointInfo.value.viewCountInCycle + 1 else 1
            val accumulatePointCounter = viewModel.pointInfo.value.copy(startCycleTimeMillis = cycleStartTime, viewCountInCycle = countInCycle, viewCountInDay = countInDay, date = currentDate)
            dataStore.setAccumulatePointCounter(accumulatePointCounter)
        }
    }
}
