/*
 * Epoxy-style model for the empty-list placeholder. It carries no properties of its own. It
 * creates an EmptyItemView in code, and its apply, diff and unbind overrides leave the view
 * unchanged. Two instances are therefore equal whenever the superclass comparison agrees.
 * withEmptyItemId passes the constant "empty_item_view" to m.
 */
package download.ui;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.e0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;

import text.StringBuilders;

public final class EmptyItemViewModel extends u_2 implements e0_2<EmptyItemView> {

    public EmptyItemViewModel() {
        super();
    }

    // The view is built in code, so there is no layout resource.
    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void b(int position, Object object) {
        EmptyItemView view = (EmptyItemView)object;
        this.t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(p_2 controller) {
        controller.addInternal(this);
        this.d(controller);
    }

    @Override
    public final void e(u_2 previousModel, Object object) {
        EmptyItemView view = (EmptyItemView)object;
        if(previousModel instanceof EmptyItemViewModel) {
            EmptyItemViewModel other = (EmptyItemViewModel)previousModel;
            return;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }
        if(!(object instanceof EmptyItemViewModel)) {
            return false;
        }
        if(!super.equals(object)) {
            return false;
        }
        ((EmptyItemViewModel)object).getClass();
        return true;
    }

    @Override
    public final void f(Object object) {
        EmptyItemView view = (EmptyItemView)object;
    }

    @Override
    public final View h(ViewGroup parent) {
        // Full-width, wrap-content layout params, the same as for the media rows.
        EmptyItemView emptyView = new EmptyItemView(parent.getContext());
        emptyView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return emptyView;
    }

    @Override
    public final int j(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return (((super.hashCode() * 0x1F + 0) * 0x1F + 0) * 0x1F + 0) * 0x1F + 0;
    }

    @Override
    public final void l(long id) {
        super.l(id);
    }

    @Override
    public final void s(Object object) {
        EmptyItemView emptyView = (EmptyItemView)object;

    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.startWith("EmptyItemViewModel_{}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Every call passes the same constant, so all models built this way give m the same value.
     */
    public final EmptyItemViewModel withEmptyItemId() {
        this.m("empty_item_view");
        return this;
    }

    @Override
    public final void a(Object object, int position) {
        this.t(position, "The model was changed between being added to the controller and being bound.");
    }
}
