/*
 * Row view for one plan. It inflates its layout into itself, holds the listener, selected flag and
 * plan that PremiumItemModel.bind assigns, and turns ISO 8601 periods into localized text for the
 * price line. The fields only store values. PremiumItemModel.handlePostBind reads them and applies
 * them to the child views.
 */
package iap.coroutines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.premium2.PremiumPlan;
import kotlin.jvm.internal.Intrinsics;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.PremiumItemViewBinding;
import org.joda.time.Period;
import org.joda.time.format.ISOPeriodFormat;

public final class PremiumItemView extends FrameLayout {
    public final PremiumItemViewBinding binding;
    public boolean itemSelected;
    public View.OnClickListener clickListener;
    public PremiumPlan premiumPlan;

    public PremiumItemView(Context context) {
        super(context, null);

        Intrinsics.checkNotNullParameter(context, "context");

        // The layout is inflated into this view, so the binding's lookups search this view's own
        // subtree.
        this.binding = PremiumItemViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Names only the largest nonzero unit. "P1Y6M" gives the singular year string, "P3M" gives "3
     * " plus the plural months string, and "P0D" or "P1D" falls through to the singular day
     * string.
     */
    public final String formatPeriod(String s) {
        try {
            Period period = ISOPeriodFormat.standard().parsePeriod(s);

            if (period.getYears() > 0) {
                return period.getYears() > 1 ? period.getYears() + " " + getResources().getString(R.string.cw_years) : getResources().getString(R.string.cw_year);
            } else if (period.getMonths() > 0) {
                return period.getMonths() > 1 ? period.getMonths() + " " + getResources().getString(R.string.cw_months) : getResources().getString(R.string.cw_month);
            } else if (period.getWeeks() > 0) {
                return period.getWeeks() > 1 ? period.getWeeks() + " " + getResources().getString(R.string.cw_weeks) : getResources().getString(R.string.cw_week);
            } else {
                return period.getDays() > 1 ? period.getDays() + " " + getResources().getString(R.string.cw_days) : getResources().getString(R.string.cw_day);
            }
        } catch (Exception e) {
            return "";
        }
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final PremiumPlan getPremiumPlan() {
        PremiumPlan premiumPlan = this.premiumPlan;
        // Reading the plan before setPremiumPlan throws instead of returning null, so bind must
        // run before handlePostBind.
        if (premiumPlan == null) {
            Intrinsics.throwUninitializedPropertyAccessException("premiumPlan");
            throw null;
        }
        return premiumPlan;
    }
    
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setPremiumPlan(PremiumPlan premiumPlan) {
        // A null plan is rejected with an exception.
        Intrinsics.checkNotNullParameter(premiumPlan, "<set-?>");
        this.premiumPlan = premiumPlan;
    }

}
