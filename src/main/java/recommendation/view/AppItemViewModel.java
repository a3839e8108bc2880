/*
 * Epoxy model for one recommended-app row; it creates AppItemView in code and pushes the app and
 * the click listener into it. Each setter calls onMutation, and setApp also sets bit 0 of
 * requiredFields, which addTo checks so that a model with no app cannot join a controller. bind
 * copies both fields to the view, the diffing bind copies only what changed, and handlePostBind
 * then draws the title, icon and listener from the view's fields. equals and hashCode compare the
 * app by value but the listener only by presence.
 */
package recommendation.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationApp;




import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;

public final class AppItemViewModel extends EpoxyModel implements GeneratedModel<AppItemView> {

    /**
     * Bit 0 records that setApp was called, even when it was called with a null app.
     */
    public final BitSet requiredFields = new BitSet(2);

    public RecommendationApp app;
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, AppItemView view, int i) {
        // Throws if the model was mutated after being added, since Epoxy's diff would then no
        // longer match what is shown.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(AppItemView view, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Reads the view's app, not the model's, so bind must already have run setApp; a null
        // title shows as empty text.
        final String title = view.getApp().getTitle();
        ((TextView) view.binding.title).setText(title == null ? "" : title);
        // Glide loads the icon against the view's context, and centerCrop fills the shaped image
        // view.
        final RequestBuilder<Drawable> load = Glide.with(view.getContext()).load(view.getApp().getIcon());
        Intrinsics.checkNotNullExpressionValue(load, "with(context)\n            .load(app.icon)");
        final Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        load.centerCrop().into((ShapeableImageView) view.binding.icon);
        // The listener is applied only here, after bind has stored it on the view; a null listener
        // clears any earlier click handling.
        view.setOnClickListener(view.getClickListener());
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Fails fast when setApp was never called on this model.
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setApp");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        final AppItemView view = (AppItemView) obj;
        // With no comparable previous model, both fields are written unconditionally.
        if (!(previousModel instanceof AppItemViewModel)) {
            view.setClickListener(this.clickListener);
            view.setApp(this.app);
            return;
        }
        final AppItemViewModel appItemViewModel = (AppItemViewModel) previousModel;
        final View.OnClickListener clickListener = this.clickListener;
        // Listeners are compared only by whether each one is null, which matches equals and
        // hashCode.
        if ((clickListener == null) != (appItemViewModel.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        final RecommendationApp app = this.app;
        final RecommendationApp app2 = appItemViewModel.app;
        // The app is rewritten only when it differs by equals from the previous model's app; two
        // nulls count as equal.
        if (app != null) {
            if (app.equals(app2)) {
                return;
            }
        } else if (app2 == null) {
            return;
        }
        view.setApp(this.app);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof AppItemViewModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        final AppItemViewModel appItemViewModel = (AppItemViewModel) o;
        appItemViewModel.getClass();
        final RecommendationApp app = this.app;
        if (app != null) {
            if (app.equals(appItemViewModel.app)) {
                // Two models are equal when their apps are equal or both null, and both have a
                // listener or both lack one.
                return (clickListener == null) == (appItemViewModel.clickListener == null);
            }
        } else if (appItemViewModel.app == null) {
            return (clickListener == null) == (appItemViewModel.clickListener == null);
        }
        return false;
    }

    @Override
    public final void bind(Object o) {
        final AppItemView appItemView = (AppItemView) o;
        appItemView.setClickListener(clickListener);
        appItemView.setApp(app);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        final Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        final AppItemView appItemView = new AppItemView(context, null);
        // The row takes the full parent width (-1, MATCH_PARENT) and the height of its content
        // (-2, WRAP_CONTENT).
        appItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return appItemView;
    }

    @Override
    public final int hashCode() {
        // The zero terms only add further multiplications by 31, so the result is the superclass
        // hash times 31^6, plus the app hash times 31, plus 1 when a listener is set.
        int n = super.hashCode() * 31;
        final RecommendationApp app = this.app;
        return (((((n + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + ((app != null) ? app.hashCode() : 0)) * 31 + ((clickListener != null) ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int n, int n2, int n3) {
        // The span size equals the total span count, so each row fills the full width of a grid.
        return n;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long n) {
        return super.id(n);
    }

    @Override
    public final void unbind(Object o) {
        final AppItemView appItemView = (AppItemView) o;
        // Only the stored listener is cleared; the app stays on the view until the next bind.
        appItemView.setClickListener(null);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AppItemViewModel_{app_RecommendationApp=");
        sb.append(this.app);
        sb.append(", clickListener_OnClickListener=");
        sb.append(this.clickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public final AppItemViewModel setApp(RecommendationApp app) {
        // Sets the required bit even when app is null, so addTo accepts a null app.
        this.requiredFields.set(0);
        onMutation();
        this.app = app;
        return this;
    }

    public final AppItemViewModel setClickListener2(View.OnClickListener onClickListener) {
        // onMutation runs before the write, so Epoxy can reject a change to a model that has
        // already been added.
        onMutation();
        this.clickListener = onClickListener;
        return this;
    }
}
