package iap.coroutines

import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import kotlinx.coroutines.flow.update
import model.PremiumPlan

class LoadPremiumPlansCoroutine(private val viewModel: IapViewModel) {
    suspend operator fun invoke() {
        val allPls = viewModel.repository.getPremiumPlans()
        val visPlans = allPls.filter { it.premiumPlanConfig?.show == true }
            .sortedWith(PremiumPlanIndexComparator())
        // first() throws when no plan has show set. Otherwise the best-flagged plan wins, else the
        // lowest index.
        val selPlan = visPlans.firstOrNull { it.premiumPlanConfig?.isBest == true } ?: visPlans.first()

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
            // compareValues orders a null index before any non-null one.
            return compareValues(o1.premiumPlanConfig?.index, o2.premiumPlanConfig?.index)
        }
    }
}
