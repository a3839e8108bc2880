/*
 * Describes the static header row above the list of video qualities. It carries no properties:
 * bind, the partial bind and unbind do nothing, and equals and hashCode reduce to the base Epoxy
 * model. withQualityHeaderLayout gives every instance the same fixed string ID.
 */
package app.ui.items;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;


public final class VideoQualityHeaderItemModel extends EpoxyModel implements GeneratedModel<VideoQualityHeaderItemView> {
    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The model has no required properties, so unlike the other models there is nothing to
        // check after adding.
        addWithDebugValidation(epoxyController);
    }

    /**
     * Nothing to copy onto the view, since the model has no properties.
     */
    @Override
    public final void bind(Object obj) {
    }

    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        VideoQualityHeaderItemView videoQualityHeaderItemView = (VideoQualityHeaderItemView) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoQualityHeaderItemModel)) {
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View videoQualityHeaderItemView = new VideoQualityHeaderItemView(viewGroup.getContext(), null);
        // MATCH_PARENT width and WRAP_CONTENT height, so the header spans the list.
        videoQualityHeaderItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return videoQualityHeaderItemView;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count, so the header takes a full row in a grid.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, VideoQualityHeaderItemView obj, int i) {
        VideoQualityHeaderItemView videoQualityHeaderItemView = (VideoQualityHeaderItemView) obj;
        // Compares the current state with the state recorded at add time and reports position i on
        // a mismatch.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(VideoQualityHeaderItemView obj, int i) {
        VideoQualityHeaderItemView videoQualityHeaderItemView = (VideoQualityHeaderItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final int hashCode() {
        // Only the base hash contributes: for base hash h the result is h × 31⁴ = h × 923521, and
        // the added zeros change nothing.
        return ((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31 + 0;
    }

    @Override
    public final EpoxyModel id(long j) {
        return super.id(j);
    }

    public final VideoQualityHeaderItemModel withQualityHeaderLayout() {
        // With a fixed ID, Epoxy's diffing treats each header instance as the same item across
        // rebuilds.
        id("quality_header_item_view");
        return this;
    }

    @Override
    public final String toString() {
        return new StringBuilder("VideoQualityHeaderItemViewModel_{}").append(super.toString()).toString();
    }

    /**
     * Nothing was attached in bind, so there is nothing to release.
     */
    @Override
    public final void unbind(Object obj) {
        VideoQualityHeaderItemView videoQualityHeaderItemView = (VideoQualityHeaderItemView) obj;
    }
}
