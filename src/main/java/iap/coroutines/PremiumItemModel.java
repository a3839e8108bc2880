/*
 * Epoxy model for one subscription plan row. It holds the plan, a selected flag and a click
 * listener, and bind copies them into a PremiumItemView. handlePostBind then draws the title,
 * price text and promoted badge from the values now stored on the view. Binding against a previous
 * model pushes only the values that changed. equals and hashCode use the same fields, so Epoxy can
 * diff rows and spot models changed after being added. setPremiumPlan must be called before addTo.
 */
package iap.coroutines;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.android.billingclient.api.SkuDetails;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.PremiumPlanConfig;

import app.premium2.PremiumPlan;
import com.android.billingclient.api.ProductDetails;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.Period;
import org.joda.time.format.ISOPeriodFormat;

import java.util.BitSet;

public final class PremiumItemModel extends EpoxyModel implements GeneratedModel<PremiumItemView> {
    /**
     * Only bit 0 is used here: setPremiumPlan sets it and addTo requires it.
     */
    public final BitSet assignedFields = new BitSet(3);
    public boolean itemSelected = false;
    public View.OnClickListener clickListener = null;
    public PremiumPlan premiumPlan;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, PremiumItemView subItemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(PremiumItemView subItemView, int position) {
        String priceText;
        int visibility;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Reads the listener, selection and plan back from the view, which bind filled just before
        // this call.
        subItemView.setOnClickListener(subItemView.clickListener);
        subItemView.setSelected(subItemView.itemSelected);
        subItemView.binding.tvSubscriptionName.setText((subItemView.getPremiumPlan().getTitle()));
        TextView textView = subItemView.binding.subscriptionPrice;
        PremiumPlan premiumPlan = subItemView.getPremiumPlan();
        try {
            // One-time purchases get the lifetime label. Subscriptions build "price/period", e.g.
            // "$4.99/" followed by the formatted text for "P1M".
            if (premiumPlan.isInApp()) {
                priceText = subItemView.getResources().getString(R.string.lifetime_price, premiumPlan.getFormattedPrice());
                Intrinsics.checkNotNullExpressionValue(priceText, "resources.getString(R.st\u2026ice, formattedOfferPrice)");
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(premiumPlan.getFormattedPrice());
                sb.append('/');
                ProductDetails.PricingPhase paidPhase = premiumPlan.findPaidPhase();
                String billingPeriod = paidPhase != null ? paidPhase.getBillingPeriod() : null;
                String period;
                // The period comes from the paid pricing phase, else from the older SkuDetails
                // subscription period, else it is empty. formatPeriod turns an empty period into
                // "", giving e.g. "$4.99/".
                if (billingPeriod == null) {
                    SkuDetails skuDetails = premiumPlan.sku;
                    if (skuDetails != null) {
                        period = skuDetails.getSubscriptionPeriod();
                    } else {
                        period = null;
                    }
                    if (period == null) {
                        period = "";
                    }
                } else {
                    period = billingPeriod;
                }
                sb.append(subItemView.formatPeriod(period));
                String basePrice = sb.toString();
                if (premiumPlan.hasFreeTrial()) {
                    String freeTrialPeriod = premiumPlan.getFreeTrialPeriod();
                    // Only the day field of the parsed trial period is read, so "P3D" yields "3".
                    Period trialPeriod = ISOPeriodFormat.standard().parsePeriod(freeTrialPeriod);
                    String trialDays = String.valueOf(trialPeriod.getDays());
                    priceText = subItemView.getResources().getString(R.string.free_trial_price, trialDays, basePrice);
                    Intrinsics.checkNotNullExpressionValue(priceText, "resources.getString(R.st\u2026freeTrialTime, priceText)");
                } else {
                    priceText = basePrice;
                }
            }
        } catch (Exception e) {
            priceText = "";
        }
        textView.setText(priceText);
        View promotedView = subItemView.binding.tvPromoted;
        Intrinsics.checkNotNullExpressionValue(promotedView, "binding.tvPromoted");
        PremiumPlanConfig premiumPlanConfig = subItemView.getPremiumPlan().premiumPlanConfig;
        // The badge is shown (VISIBLE, 0) only when a config exists and isBest() returns TRUE. A
        // null config, or a null or false flag, hides it with GONE (8).
        if (!Boolean.TRUE.equals(premiumPlanConfig != null ? premiumPlanConfig.isBest() : null)) {
            visibility = 8;
        } else {
            visibility = 0;
        }
        promotedView.setVisibility(visibility);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // The required-plan check runs after the model has already been added, so a missing plan
        // still makes addTo throw.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setPremiumPlan");
        }
    }

    @Override
    public final void bind(Object view, EpoxyModel epoxyModel) {
        PremiumItemView subItemView = (PremiumItemView) view;
        boolean sameType = epoxyModel instanceof PremiumItemModel;
        if (!sameType) {
            subItemView.setClickListener(this.clickListener);
            subItemView.setItemSelected(this.itemSelected);
            subItemView.setPremiumPlan(this.premiumPlan);
            return;
        }
        PremiumItemModel subItemViewModel = (PremiumItemModel) epoxyModel;
        // Listeners are compared only by whether each is set, matching equals and hashCode.
        // Replacing one non-null listener with another therefore does not push the new one here.
        if ((this.clickListener == null) != (subItemViewModel.clickListener == null)) {
            subItemView.setClickListener(this.clickListener);
        }
        if (this.itemSelected != subItemViewModel.itemSelected) {
            subItemView.setItemSelected(this.itemSelected);
        }
        PremiumPlan premiumPlan = this.premiumPlan;
        // Plans are compared null-safely, so a change to or from null also rebinds.
        if (premiumPlan != null) {
            if (!premiumPlan.equals(subItemViewModel.premiumPlan)) {
                subItemView.setPremiumPlan(this.premiumPlan);
            }
        } else if (subItemViewModel.premiumPlan != null) {
            subItemView.setPremiumPlan(this.premiumPlan);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PremiumItemModel) || !super.equals(obj)) {
            return false;
        }
        PremiumItemModel subItemViewModel = (PremiumItemModel) obj;
        subItemViewModel.getClass();
        PremiumPlan premiumPlan = this.premiumPlan;
        if (premiumPlan == null ? subItemViewModel.premiumPlan == null : premiumPlan.equals(subItemViewModel.premiumPlan)) {
            if (this.itemSelected == subItemViewModel.itemSelected) {
                boolean listenersMatch = true;
                if ((this.clickListener == null) != (subItemViewModel.clickListener == null)) {
                    listenersMatch = false;
                }
                if (listenersMatch) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void bind(Object view) {
        PremiumItemView subItemView = (PremiumItemView) view;
        subItemView.setClickListener(this.clickListener);
        subItemView.setItemSelected(this.itemSelected);
        subItemView.setPremiumPlan(this.premiumPlan);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        PremiumItemView premiumItemView = new PremiumItemView(viewGroup.getContext());
        // The row fills the parent's width (MATCH_PARENT, -1) and wraps its content height
        // (WRAP_CONTENT, -2).
        premiumItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return premiumItemView;
    }

    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() * 31) + 0;
        PremiumPlan premiumPlan = this.premiumPlan;
        // Uses the same fields as equals, with the listener reduced to 1 or 0 so that which
        // listener is set does not change the hash.
        return (((((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (premiumPlan != null ? premiumPlan.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Views are built in code by buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes each row take a whole line in a grid.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        return super.id(id);
    }

    @Override
    public final void unbind(Object view) {
        ((PremiumItemView) view).setClickListener(null);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SubItemViewModel_{premiumPlan_PremiumPlan=");
        builder.append(this.premiumPlan);
        builder.append(", itemSelected_Boolean=");
        builder.append(this.itemSelected);
        builder.append(", clickListener_OnClickListener=");
        builder.append(this.clickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    public final PremiumItemModel setClickListener(PremiumClickListener premiumClickListener) {
        // onMutation lets Epoxy flag changes made to a model after it was added to a controller.
        onMutation();
        this.clickListener = premiumClickListener;
        return this;
    }

    public final PremiumItemModel setItemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public final PremiumItemModel setPremiumPlan(PremiumPlan premiumPlan) {
        // Setting bit 0 records the plan as assigned, which addTo checks.
        this.assignedFields.set(0);
        onMutation();
        this.premiumPlan = premiumPlan;
        return this;
    }
}
