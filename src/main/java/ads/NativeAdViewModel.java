/*
 * Epoxy model that renders one native ad in a SnaptikNativeAdView created in code rather than
 * inflated from a layout. Its only state is nativeAdWrapper, which bind pushes into the view.
 * equals and hashCode include the wrapper, so Epoxy's diffing sees a new ad as a changed model.
 * The pre-bind and post-bind hooks run Epoxy's check that the model was not mutated after being
 * added to a controller.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.video.downloader.snapx.ads.SnaptikNativeAdView;

import org.jetbrains.annotations.NotNull;

public final class NativeAdViewModel
        extends
        EpoxyModel
        implements
        GeneratedModel<SnaptikNativeAdView> {

    /**
     * Null until assigned; a null wrapper is still passed to the view on bind.
     */
    public NativeAdWrapper nativeAdWrapper = null;

    public final void addTo(@NotNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Nothing is released from the view on unbind; the wrapper stays set until the next bind.
     */
    public final void unbind(@NotNull Object object) {
        SnaptikNativeAdView view = (SnaptikNativeAdView) object;
    }

    public final void handlePostBind(@NotNull SnaptikNativeAdView object, int position) {
        SnaptikNativeAdView view = (SnaptikNativeAdView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public final void handlePreBind(@NotNull EpoxyViewHolder holder, @NotNull SnaptikNativeAdView object, int position) {
        SnaptikNativeAdView view = (SnaptikNativeAdView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Partial rebind: when the previous model is of this class, the view gets the wrapper only if
     * it differs by NativeAdWrapper.equals, so an unchanged ad is not set again; any other
     * previous model forces a full set.
     */
    public final void bind(@NotNull Object object, @NotNull EpoxyModel previousModel) {
        if (!(previousModel instanceof NativeAdViewModel)) {
            ((SnaptikNativeAdView) object).setNativeAdWrapper(nativeAdWrapper);
            return;
        }

        NativeAdViewModel previousModelWithSameViewType = (NativeAdViewModel) previousModel;
        if (nativeAdWrapper != null
            ? !nativeAdWrapper.equals(previousModelWithSameViewType.nativeAdWrapper) 
            : previousModelWithSameViewType.nativeAdWrapper != null
        ) {
            ((SnaptikNativeAdView) object).setNativeAdWrapper(nativeAdWrapper);
        }
    }

    public boolean equals(@NotNull Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NativeAdViewModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        NativeAdViewModel that = (NativeAdViewModel) object;
        if (!Intrinsics.areEqual(nativeAdWrapper, that.nativeAdWrapper)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The zero steps only multiply the running value by 31; the wrapper's hash is the one
        // field that contributes.
        result = (result * 31) + 0;
        result = (result * 31) + 0;
        result = (result * 31) + 0;
        result = (result * 31) + 0;
        result = (result * 31) + (nativeAdWrapper != null ? nativeAdWrapper.hashCode() : 0);
        return result;
    }

    public final void bind(@NotNull Object object) {
        ((SnaptikNativeAdView) object).setNativeAdWrapper(nativeAdWrapper);
    }

    public final int getDefaultLayout() {
        // The view is created in buildView(), so no layout resource exists to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returning the full span makes the ad occupy a whole row in a grid.
     */
    public final int getSpanSize(int totalSpanSize, int position, int itemCount) {
        return totalSpanSize;
    }

    @NotNull
    public final View buildView(@NotNull ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View view = new SnaptikNativeAdView(context, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    public final int getViewType() {
        return 0;
    }

    public final NativeAdViewModel id(long id) {
        super.id(id);
        return this;
    }

    @NotNull
    public final String toString() {
        return "SnaptikNativeAdViewModel_{nativeAdWrapper_NativeAdWrapper=" + nativeAdWrapper + "}" + super.toString();
    }


}
