/*
 * Holds one recommended app and an optional click listener, and applies them to a
 * RecommendationAppItemView that it builds in code. f copies both values onto the view, and e
 * copies only those that differ from a previous model. b then reads the title, icon and listener
 * back from the view, so it depends on those view fields already being set. equals and hashCode
 * compare the app by value but the listener only by whether it is present. c rejects a model whose
 * bit 0 in assignedFields is unset.
 */
package app.ui.items;

import app.signals.ImageLoader;
import app.signals.ImageRequestHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.e0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import images.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

public final class RecommendationAppItemModel extends u_2 implements e0_2<RecommendationAppItemView> {

    /**
     * Two flags; only bit 0 is read, by c, where an unset bit stops the model with an exception.
     */
    public final BitSet assignedFields = new BitSet(2);
    /**
     * Copied to the view by f and e, and compared by value in equals and hashCode.
     */
    public RecommendationApp recommendationApp;

    @Override
    public int k() {
        return 0;
    }

    @Override
    public final View h(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // The view is made in code, which is why i throws instead of returning a layout resource.
        RecommendationAppItemView view = new RecommendationAppItemView(context, null);
        // The item fills the parent's width, and its height wraps its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int j(int width, int height, int position) {
        // Returns the width it is given, ignoring height and position.
        return width;
    }

    @Override
    public void b(int position, @NonNull Object object) {
        RecommendationAppItemView view = (RecommendationAppItemView) object;
        t(position, "The model was changed during the bind call.");
        ((TextView) view.binding.title).setText(view.getRecommendationApp().getTitle());
        ImageRequest<Drawable> itemProvider = ImageLoader.with(view.getContext()).
                load(view.getRecommendationApp().getIcon());
        // Throws at once if the loader returns no request, before the defaults are applied.
        Intrinsics.checkNotNullExpressionValue(itemProvider, "with(context)\n" +
                "          \u2026d(recommendationApp.icon)");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ((com.bumptech.glide.l_2) ImageRequestHelper.applyDefaults(itemProvider, context).c())
                .M((ShapeableImageView) view.binding.icon);
        // Uses the listener that f or e stored on the view, not this model's field.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public void f(@NonNull Object object) {
        RecommendationAppItemView view = (RecommendationAppItemView) object;
        view.setClickListener(clickListener);
        view.setRecommendationApp(recommendationApp);
    }

    /**
     * Rebinds only the attributes that differ from the previously bound model.
     */
    @Override
    public void e(@NonNull u_2 previousModel, @NonNull Object object) {
        RecommendationAppItemView view = (RecommendationAppItemView) object;
        // A previous model of another type cannot be diffed, so both values are copied as in f.
        if (!(previousModel instanceof RecommendationAppItemModel)) {
            view.setClickListener(clickListener);
            view.setRecommendationApp(recommendationApp);
            return;
        }

        RecommendationAppItemModel that = (RecommendationAppItemModel) previousModel;
        // Only a change in presence counts: if the old model had listener A and this one has B,
        // both are non-null and the view keeps A.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        // Null-safe comparison: two null apps count as equal, so nothing is re-set.
        if (recommendationApp != null ? !recommendationApp.equals(that.recommendationApp) : that.recommendationApp != null) {
            view.setRecommendationApp(recommendationApp);
        }
    }

    @Override
    public void a(Object object, int position) {
        RecommendationAppItemView view = (RecommendationAppItemView) object;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void s(@NonNull Object object) {
        RecommendationAppItemView view = (RecommendationAppItemView) object;
        // Removes the view's reference to the listener.
        view.setClickListener(null);
    }

    /**
     * Only its null-ness affects equality and the hash.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public void c(p_2 controller) {
        // The model is added to the controller and d runs before the bit check, so a model that
        // fails the check has already been added when the exception is thrown.
        controller.addInternal(this);
        d(controller);
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setRecommendationApp");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof RecommendationAppItemModel)) {
            return false;
        }

        // Fields are compared only after the superclass check passes.
        if (!super.equals(o)) {
            return false;
        }

        RecommendationAppItemModel that = (RecommendationAppItemModel) o;

        if (recommendationApp != null ? !recommendationApp.equals(that.recommendationApp) : that.recommendationApp != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each of these four lines multiplies by 31 and adds 0, so together they scale the
        // superclass hash by 31^4; a super hash of 1 becomes 923521.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (recommendationApp != null ? recommendationApp.hashCode() : 0);
        // Adds 1 or 0 so that, as in equals, two different listeners give the same hash.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecommendationAppItemViewModel_{"
                + "recommendationApp_RecommendationApp=" + recommendationApp
                + ", clickListener_OnClickListener=" + clickListener
                + "}"
                + super.toString();
    }

    @Override
    public void l(long id) {
        super.l(id);
    }

    @Override
    public int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

}
