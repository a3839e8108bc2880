/*
 * Shows the plans through SubsEpoxyController and keeps the choice in the uiState of the
 * activity-scoped IapViewModel. A row click writes the selected plan there, and the continue
 * button reads it to start a purchase. The view binding lives only between onCreateView and
 * onDestroyView.
 */
package iap.coroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.common.launchAndRepeatWithViewLifecycle
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.DialogFragmentIapBinding
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import com.video.downloader.snapx.ui.dialog.iap.SubsEpoxyController
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The premium-purchase dialog: the plans on sale, one selected, and a continue button that buys
 * the selected plan. It closes once a purchase is seen.
 */
class PlayerSettingsFragment : DialogFragment() {
    /**
     * Shared with the activity, so the selection and purchase state outlive the dialog.
     */
    val viewModel: IapViewModel by activityViewModels()
    var binding: DialogFragmentIapBinding? = null
    val plansAdapter = SubsEpoxyController { plan ->
        viewModel.uiState.update { it.copy(selectedPremiumPlan = plan) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once each time the dialog is created, in the fragment's scope, so it is cancelled
        // if the dialog is destroyed first.
        lifecycleScope.launch { SetBuyProPopupShownCoroutine(viewModel)() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentIapBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.plans.setController(plansAdapter)
        binding.close.setOnClickListener { dismiss() }
        binding.continueButton.setOnClickListener {
            // With no plan selected the click does nothing. The purchase runs in the view model's
            // scope, so dismissing the dialog does not cancel it.
            viewModel.uiState.value.selectedPremiumPlan?.let { plan ->
                viewModel.viewModelScope.launch { BuyProductCoroutine(viewModel, plan.productId)() }
            }
        }
        launchAndRepeatWithViewLifecycle { PlansCollectCoroutine(this@PlayerSettingsFragment)() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view is not kept; onViewCreated relies on onCreateView having
        // set it.
        binding = null
    }

    fun onPurchased() {
        dismiss()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            PlayerSettingsFragment().show(fragmentManager, "IapDialogFragment")
        }
    }
}
