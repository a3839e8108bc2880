/*
 * Holds the plan list and the selected plan. Each setter stores its value and asks Epoxy for a
 * rebuild, and buildModels then emits one row per plan with the selection flag worked out again.
 */
package com.video.downloader.snapx.ui.dialog.iap

import android.view.View
import app.premium2.PremiumPlan
import com.airbnb.epoxy.EpoxyController
import iap.coroutines.PremiumClickListener
import iap.coroutines.PremiumItemModel

/**
 * The plan rows of the premium dialog: one row per plan, the selected one marked. A row click
 * hands its plan to [onPlanSelected].
 */
class SubsEpoxyController(private val onPlanSelected: (PremiumPlan) -> Unit) : EpoxyController() {
    private var premiumPlans: List<PremiumPlan> = emptyList()
    private var selectedPremiumPlan: PremiumPlan? = null

    fun setPremiumPlans(plans: List<PremiumPlan>) {
        premiumPlans = plans
        requestModelBuild()
    }

    fun setSelectedPremiumPlan(plan: PremiumPlan?) {
        selectedPremiumPlan = plan
        requestModelBuild()
    }

    /**
     * Rows are keyed by productId, so Epoxy matches rows across rebuilds by product. A plan equal
     * (==) to the selected one gets the mark, and a null selection marks none.
     */
    override fun buildModels() {
        premiumPlans.forEach { plan ->
            PremiumItemModel()
                .setPremiumPlan(plan)
                .setItemSelected(plan == selectedPremiumPlan)
                .setClickListener(PremiumClickListener(this, plan))
                .id(plan.productId)
                .addTo(this)
        }
    }

    companion object {
        @JvmStatic
        fun onPlanClick(controller: SubsEpoxyController, plan: PremiumPlan, view: View) {
            controller.onPlanSelected(plan)
        }
    }
}
