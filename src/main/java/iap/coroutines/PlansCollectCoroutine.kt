/*
 * Collects the view model's UI state for the fragment and feeds the visible plans and the
 * selection to the plans adapter. It also sets the continue button label and calls onPurchased
 * once the state is purchased.
 */
package iap.coroutines

import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import kotlinx.coroutines.flow.collectLatest

class PlansCollectCoroutine(private val fragment: PlayerSettingsFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.uiState.collectLatest(PlansStateCollector(fragment)::emit)
    }

    class PlansStateCollector(private val fragment: PlayerSettingsFragment) {
        suspend fun emit(value: IapViewModel.UiState) {
            // This throws if the binding is null, so collection must only run while the fragment's
            // view exists.
            val binding = fragment.binding!!
            fragment.plansAdapter.setPremiumPlans(value.visiblePremiumPlans)
            fragment.plansAdapter.setSelectedPremiumPlan(value.selectedPremiumPlan)

            binding.continueButton.text = fragment.getString(
                if (value.selectedPremiumPlan?.hasFreeTrial() == true)
                    R.string.premium_plan_subscribe_button_with_trial
                else R.string.cw_continue
            )

            // onPurchased runs again for every later state that still has isPurchased set.
            if(value.isPurchased) {
                fragment.onPurchased()
            }
        }
    }
}
