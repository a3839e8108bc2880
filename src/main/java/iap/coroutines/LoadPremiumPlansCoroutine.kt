/*
 * Fetches every premium plan from the repository and derives the visible, sorted subset and a
 * default selection. All three are then written into the view model's UI state in one update.
 */
package iap.coroutines

import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import kotlinx.coroutines.flow.update
import app.premium2.PremiumPlan

class LoadPremiumPlansCoroutine(private val viewModel: IapViewModel) {
    suspend operator fun invoke() {
        val allPls = viewModel.iapRepository.getPremiumPlans()
        // Plans whose config is null or whose show is not true are dropped. The sort is stable,
        // and compareValues puts a null index first, so indices 2, null, 1 order as null, 1, 2.
        val visPlans = allPls.filter { it.premiumPlanConfig?.show == true }
            .sortedWith(PremiumPlanIndexComparator())
        // The best-flagged plan wins, else the lowest index; none when no plan has show set.
        val selPlan = visPlans.firstOrNull { it.premiumPlanConfig?.isBest == true } ?: visPlans.firstOrNull()

        viewModel.uiState.update {
            it.copy(
                allPremiumPlans = allPls,
                visiblePremiumPlans = visPlans,
                selectedPremiumPlan = selPlan
            )
        }
    }

    class PremiumPlanIndexComparator: Comparator<PremiumPlan> {
        override fun compare(o1: PremiumPlan, o2: PremiumPlan): Int {
            return compareValues(o1.premiumPlanConfig?.index, o2.premiumPlanConfig?.index)
        }
    }
}
