/*
 * Epoxy model with no attributes for the empty-list placeholder. It builds an EmptyStateView in
 * code, has nothing to bind or unbind, and bases equality and hashing on the base model alone, so
 * two instances with equal base state, such as the same id, compare equal.
 */
package app.download.ui;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class EmptyStateViewModel extends EpoxyModel implements GeneratedModel {

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        // the view has no attributes to update
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyStateViewModel)) {
            return false;
        }
        return super.equals(o);
    }

    @Override
    public final void bind(Object object) {
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new EmptyStateView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // With no attributes, this is the base hash times 31^4: a base hash of 1 gives 923521, and
        // larger values wrap on int overflow.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final int getDefaultLayout() {
        // There is no layout resource, because the view comes from buildView, so asking for a
        // layout throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The placeholder spans every column, so it takes a full row in a grid.
        return totalSpanCount;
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
    public final void unbind(Object object) {
    }

    @Override
    public final String toString() {
        return "EmptyItemViewModel_{}" + super.toString();
    }

    public final EmptyStateViewModel withDefaultId() {
        // A fixed string id gives the placeholder the same identity on every model build, so
        // Epoxy's diff keeps one placeholder instead of treating each rebuild as a new item.
        id("empty_item_view");
        return this;
    }
}
