package iap.coroutines;

import common.ViewFinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.premium2.PremiumPlan;
import kotlin.jvm.internal.Intrinsics;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import databinding.PremiumItemBinding;
import ih.n_2;
import ih.o_2;
import ih.p_2;
import jh.e_2;
import nh.i_2;
import nh.m_2;

/**
 * Row view for one premium plan. Its fields hold the state copied in by PremiumItemModel; nothing
 * here pushes them to the child views.
 */
public final class PremiumItemView extends FrameLayout {
    public final PremiumItemBinding binding;
    public boolean itemSelected;
    public View.OnClickListener clickListener;
    public PremiumPlan premiumPlan;

    public PremiumItemView(Context context) {
        super(context, null);

        Intrinsics.checkNotNullParameter(context, "context");

        // The layout is inflated into this view, so the child lookups below search this view's own
        // subtree.
        LayoutInflater.from(context).inflate(R.layout.premium_item_view, this);

        // Holds the ID being looked for, so the error below names the first view that is missing.
        int inflatedId = R.id.subscriptionLayout;
        // The subscription layout is only checked for presence; the binding does not keep it.
        if ((ConstraintLayout) ViewFinder.findView(this, R.id.subscriptionLayout) != null) {
            inflatedId = R.id.subscriptionPrice;
            TextView subscriptionPrice = (TextView) ViewFinder.findView(this, R.id.subscriptionPrice);
            if (subscriptionPrice != null) {
                inflatedId = R.id.tvPromoted;
                TextView tvPromoted = (TextView) ViewFinder.findView(this, R.id.tvPromoted);
                if (tvPromoted != null) {
                    inflatedId = R.id.tvSubscriptionName;
                    TextView tvSubscriptionName = (TextView) ViewFinder.findView(this, R.id.tvSubscriptionName);
                    if (tvSubscriptionName != null) {
                        PremiumItemBinding premiumItemBinding = new PremiumItemBinding(this,subscriptionPrice,tvPromoted,tvSubscriptionName);
                        this.binding = premiumItemBinding;

                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(inflatedId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Picks the largest nonzero unit in order: years, months, weeks, else days. A count of 1 gives
     * the singular string with no number. A larger count is prefixed, for example 3 months gives
     * "3 " plus the months string. Any exception gives "".
     */
    public final String formatPeriod(String s) {
        try {
            m_2 formatter = i_2.e();
            if (formatter.b == null) {
                throw new UnsupportedOperationException("Parsing not supported");
            }
            n_2 parsed = formatter.a(s);
            e_2 period = new o_2(parsed);

            if (period.A.a(period, 0) > 0) {
                return period.A.a(period, 0) > 1 ? period.A.a(period, 0) + " " + getResources().getString(R.string.cw_years) : getResources().getString(R.string.cw_year);
            } else if (period.A.a(period, p_2.D) > 0) {
                return period.A.a(period, p_2.D) > 1 ? period.A.a(period, p_2.D) + " " + getResources().getString(R.string.cw_months) : getResources().getString(R.string.cw_month);
            } else if (period.A.a(period, p_2.E) > 0) {
                return period.A.a(period, p_2.E) > 1 ? period.A.a(period, p_2.E) + " " + getResources().getString(R.string.cw_weeks) : getResources().getString(R.string.cw_week);
            } else {
                // Reached when the first three fields are zero. A day count of 0 or 1 still gives
                // the singular day string.
                return period.A.a(period, p_2.F) > 1 ? period.A.a(period, p_2.F) + " " + getResources().getString(R.string.cw_days) : getResources().getString(R.string.cw_day);
            }
        } catch (Exception e) {
            return "";
        }
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws if setPremiumPlan was never called.
     */
    public final PremiumPlan getPremiumPlan() {
        PremiumPlan premiumPlan = this.premiumPlan;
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
        Intrinsics.checkNotNullParameter(premiumPlan, "<set-?>");
        this.premiumPlan = premiumPlan;
    }

}
