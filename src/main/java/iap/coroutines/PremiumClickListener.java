/*
 * Click handler that passes each click on a plan row to SubsEpoxyController.onPlanClick, along
 * with the controller, the plan captured at construction and the clicked view.
 */
package iap.coroutines;

import android.view.View;

import com.video.downloader.snapx.ui.dialog.iap.SubsEpoxyController;

import app.premium2.PremiumPlan;

public final class PremiumClickListener implements View.OnClickListener {

    public final PremiumPlan premiumPlan;
    public final SubsEpoxyController controller;


    public PremiumClickListener(
            SubsEpoxyController subsEpoxyController,
            PremiumPlan premiumPlan)
    {
        this.controller = subsEpoxyController;
        this.premiumPlan = premiumPlan;
    }

    @Override
    public final void onClick(View view) {
        SubsEpoxyController.onPlanClick(controller, premiumPlan, view);
    }

}
