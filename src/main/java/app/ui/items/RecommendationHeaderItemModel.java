/*
 * Describes a full-width header row for an Epoxy list, holding a title and an optional view-more
 * click listener, and renders it through a RecommendationHeaderView that buildView creates in
 * code. Epoxy runs handlePreBind first, then one of the bind overloads, which copy the title and
 * listener onto the view, and then handlePostBind, which pushes the view's stored title and
 * listener into its bound child widgets. equals and hashCode read the same inputs: the title by
 * value and the listener only by whether it is null. addTo refuses the model unless bit 0 of
 * assignedProps marks the title as set.
 */
package app.ui.items;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;


import java.util.BitSet;

public final class RecommendationHeaderItemModel extends EpoxyModel implements GeneratedModel<RecommendationHeaderView> {
    // Bit 0 records whether the required title has been set.
    public final BitSet assignedProps = new BitSet(2);
    /**
     * Optional; unbind resets the view's copy of it to null.
     */
    public View.OnClickListener viewMoreClickListener = null;
    public String title;

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Only the bit is checked, so a title explicitly set to null still passes here.
        if (!this.assignedProps.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object obj) {
        // Full bind with no previous model to compare against, so both properties are written
        // unconditionally.
        RecommendationHeaderView recommendationHeaderView = (RecommendationHeaderView) obj;
        recommendationHeaderView.setViewMoreClickListener(this.viewMoreClickListener);
        recommendationHeaderView.setTitle(this.title);
    }

    // Rebinds only the properties that differ from the previously bound model.
    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        RecommendationHeaderView recommendationHeaderView = (RecommendationHeaderView) obj;
        if (epoxyModel instanceof RecommendationHeaderItemModel) {
            RecommendationHeaderItemModel recommendationHeaderItemModel = (RecommendationHeaderItemModel) epoxyModel;
            View.OnClickListener onClickListener = this.viewMoreClickListener;
            // Listeners are compared only by null-ness, so replacing one non-null listener with
            // another does not call the setter here.
            if ((onClickListener == null) != (recommendationHeaderItemModel.viewMoreClickListener == null)) {
                recommendationHeaderView.setViewMoreClickListener(onClickListener);
            }
            String str = this.title;
            String previousTitle = recommendationHeaderItemModel.title;
            // Null-safe comparison: a previous title "A" and a new title "A" skip the setter,
            // while null to "A" or "A" to null both call it.
            if (str != null ? !str.equals(previousTitle) : previousTitle != null) {
                recommendationHeaderView.setTitle(this.title);
            }
            return;
        }
        // A previous model of another type gives no baseline, so both properties are rebound in
        // full.
        recommendationHeaderView.setViewMoreClickListener(this.viewMoreClickListener);
        recommendationHeaderView.setTitle(this.title);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecommendationHeaderItemModel)) {
            return false;
        }
        // super.equals compares the base Epoxy model state before this class's own two fields are
        // checked.
        if (!super.equals(obj)) {
            return false;
        }
        RecommendationHeaderItemModel recommendationHeaderItemModel = (RecommendationHeaderItemModel) obj;
        String str = this.title;
        if (str != null ? !str.equals(recommendationHeaderItemModel.title) : recommendationHeaderItemModel.title != null) {
            return false;
        }
        return (this.viewMoreClickListener == null) == (recommendationHeaderItemModel.viewMoreClickListener == null);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View recommendationHeaderView = new RecommendationHeaderView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the list's width and
        // takes only the height it needs.
        recommendationHeaderView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return recommendationHeaderView;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so there is no layout resource to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count makes the header fill a whole row in a grid layout.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, RecommendationHeaderView obj, int i) {
        RecommendationHeaderView recommendationHeaderView = (RecommendationHeaderView) obj;
        // Compares the model's current state with the state recorded when it was added, and
        // reports position i if the two differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(RecommendationHeaderView obj, int i) {
        RecommendationHeaderView recommendationHeaderView = (RecommendationHeaderView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Reads back the values bind stored on the view, so it depends on bind having run; the
        // title ends up in the title text view and the listener on the view-more widget.
        recommendationHeaderView.binding.title.setText(recommendationHeaderView.getTitle());
        recommendationHeaderView.binding.viewMore.setOnClickListener(recommendationHeaderView.viewMoreClickListener);
    }

    @Override
    public final int hashCode() {
        // With base hash h, the four multiplications give h × 923521. That value is multiplied by
        // 31 and the title's hash is added, then multiplied by 31 again with 1 added if a listener
        // is set. For h = 1, no title and no listener, the result is 887503681. Only the
        // listener's null-ness counts here, which matches equals.
        int i = Integer.valueOf(super.hashCode() * 31);
        int intValue = Integer.valueOf(i * 31);
        intValue = Integer.valueOf(intValue * 31);
        intValue = Integer.valueOf(intValue * 31);
        intValue = Integer.valueOf((intValue * 31) + (this.title != null ? this.title.hashCode() : 0));
        return ((intValue * 31) + (this.viewMoreClickListener != null ? 1 : 0));
    }

    @Override
    public final EpoxyModel id(long j) {
        return super.id(j);
    }

    @Override
    public final String toString() {
        return new StringBuilder("RecommendationHeaderItemViewModel_{title_String=").append(this.title)
                .append(", viewMoreClickListener_OnClickListener=").append(this.viewMoreClickListener).append("}")
                .append(super.toString()).toString();
    }

    /**
     * Clears the view's listener reference on unbind so a recycled view does not keep this model's
     * listener; the title is left in place.
     */
    @Override
    public final void unbind(Object obj) {
        ((RecommendationHeaderView) obj).setViewMoreClickListener(null);
    }
}
