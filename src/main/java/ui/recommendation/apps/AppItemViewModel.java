/*
 * Carries one recommended app and an optional click listener to an AppItemView. setApp marks bit 0
 * of assignedFlags, and c throws after adding the model if setApp was never called. f copies both
 * values onto the view, while e copies only the values that differ from a previous model. b then
 * fills the title and loads the icon using the view's own fields. equals and hashCode compare the
 * app by value, but compare the listener only by whether it is null.
 */
package ui.recommendation.apps;

import app.signals.ImageLoader;
import app.signals.ImageRequestHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.RequestBuilder;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import images.ImageRequest;
import internal.Intrinsics;

import java.util.BitSet;

public final class AppItemViewModel extends EpoxyModel implements GeneratedModel<AppItemView> {
    /**
     * Bit 0 records that setApp was called, even when it was called with null; bit 1 is never set
     * here.
     */
    public final BitSet assignedFlags = new BitSet(2);
    public RecommendationApp app;
    public View.OnClickListener clickListener = null;

    public final AppItemViewModel setApp(RecommendationApp app) {
        assignedFlags.set(0);
        o();
        this.app = app;
        return this;
    }

    public final AppItemViewModel setClickListener(AppClickListener clickListener) {
        o();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final void a(Object object, int position) {
        AppItemView view = (AppItemView) object;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        AppItemView view = (AppItemView) object;
        t(position, "The model was changed during the bind call.");
        // Reads the app from the view, not from this model, so f or e must already have given the
        // view an app; otherwise getApp does not return normally.
        TextView textView = view.binding.title;


        String title = view.getApp().getTitle();
        // A null title is shown as empty text.
        if (title == null) title = "";

        textView.setText(title);
        ImageRequest<Drawable> request = ImageLoader.with(view.getContext()).load(view.getApp().getIcon());
        Context context = view.getContext();
        ((RequestBuilder) ImageRequestHelper.applyDefaults(request, context).c()).M(view.binding.icon);

        // Applies the listener stored on the view; a null listener clears any earlier one.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        this.d(controller);
        // This check runs after the model has been added, so the exception is thrown with this
        // model already in the controller.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setApp");
        }
    }

    @Override
    public final void e(EpoxyModel previousModel, Object object) {
        AppItemView view = (AppItemView) object;
        // When there is no previous model of this type, both values are copied, as f does.
        if (!(previousModel instanceof AppItemViewModel)) {
            view.setClickListener(clickListener);
            view.setApp(app);
        } else {
            AppItemViewModel model = (AppItemViewModel) previousModel;
            // The listener is replaced only when one side is null and the other is not. Swapping
            // one non-null listener for another leaves the earlier one on the view.
            if ((clickListener == null) != (model.clickListener == null)) {
                view.setClickListener(clickListener);
            }

            // The app is copied whenever it differs by equals, including a change to or from null.
            if (app != null) {
                if (!app.equals(model.app)) {
                    view.setApp(app);
                }
            } else if (model.app != null) {
                view.setApp(app);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof AppItemViewModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            AppItemViewModel model = (AppItemViewModel) other;
            model.getClass();
            if (app != null) {
                if (!app.equals(model.app)) {
                    return false;
                }
            } else if (model.app != null) {
                return false;
            }

            // Listeners count as equal when both are null or both are non-null, which matches how
            // e updates them.
            return (clickListener == null) == (model.clickListener == null);
        }
    }

    @Override
    public final void f(Object object) {
        AppItemView view = (AppItemView) object;
        view.setClickListener(clickListener);
        view.setApp(app);
    }

    @Override
    public final View h(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.f(context, "context");
        AppItemView view = new AppItemView(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and
        // sizes its height to its content.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public final int hashCode() {
        int code = super.hashCode();
        // Each of the four zero terms only multiplies by 31. For example, with super.hashCode()
        // equal to 1, a null app and a listener set, the result is 31^6 + 1 = 887503682.
        code = code * 31 + 0;
        code = code * 31 + 0;
        code = code * 31 + 0;
        code = code * 31 + 0;

        if (app != null) {
            code = code * 31 + app.hashCode();
        } else {
            code = code * 31 + 0;
        }

        return code * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // Views come from h rather than from a layout resource, so asking for a layout id always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so in a grid the row spans every column at any position.
        return totalSpanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final void l(long id) {
        super.l(id);
    }

    /**
     * Clears only the listener held in the view's field.
     */
    @Override
    public final void s(Object object) {
        ((AppItemView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        String result = super.toString();
        StringBuilder builder = new StringBuilder();
        // The output is the two fields in braces, followed by the superclass string.
        builder.append("AppItemViewModel_{app_RecommendationApp=");
        builder.append(app);
        builder.append(", clickListener_OnClickListener=");
        builder.append(clickListener);
        builder.append("}");
        builder.append(result);
        return builder.toString();
    }
}
