/*
 * Epoxy model that places a native ad view, built in code rather than from a layout, across the
 * full width of a list or grid. Epoxy diffing relies on equals and hashCode, which combine the
 * base model state with nativeAdWrapper, so swapping the wrapper makes the model count as changed.
 * addTo registers the model with a controller, and the overridden hooks receive the built view as
 * an Object and cast it.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.video.downloader.snapx.ads.SnaptikNativeAdView;

import runtime.Intrinsics;

public final class NativeAdViewModel extends EpoxyModel implements GeneratedModel<SnaptikNativeAdView> {
    /**
     * Null until assigned; equals and hashCode treat two null wrappers as equal.
     */
    public NativeAdWrapper nativeAdWrapper = null;

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is added through addInternal before the debug-validation step runs.
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final void e(EpoxyModel previousModel, Object obj) {
        SnaptikNativeAdView snaptikNativeAdView = (SnaptikNativeAdView) obj;
        if (previousModel instanceof NativeAdViewModel) {
            NativeAdWrapper nativeAdWrapper = this.nativeAdWrapper;
            NativeAdWrapper otherWrapper = ((NativeAdViewModel) previousModel).nativeAdWrapper;
            // True when exactly one wrapper is null, or both are non-null and not equal.
            if (nativeAdWrapper != null ? !nativeAdWrapper.equals(otherWrapper) : otherWrapper != null) {
                NativeAdWrapper changedWrapper = this.nativeAdWrapper;
                return;
            }
            return;
        }
        NativeAdWrapper currentWrapper = this.nativeAdWrapper;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        SnaptikNativeAdView snaptikNativeAdView = new SnaptikNativeAdView(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height set by the ad
        // content.
        snaptikNativeAdView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return snaptikNativeAdView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NativeAdViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        NativeAdViewModel nativeAdViewModel = (NativeAdViewModel) obj;
        nativeAdViewModel.getClass();
        NativeAdWrapper nativeAdWrapper = this.nativeAdWrapper;
        NativeAdWrapper otherWrapper = nativeAdViewModel.nativeAdWrapper;
        if (nativeAdWrapper != null) {
            return nativeAdWrapper.equals(otherWrapper);
        }
        return otherWrapper == null;
    }

    @Override
    public final int getDefaultLayout() {
        // Epoxy gets the view from buildView, so no layout id is supplied and calling this throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        // Every instance reports view type 0, so views of this model are interchangeable for
        // recycling.
        return 0;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the whole row: with 3 spans per row this returns 3, whatever the position.
        return totalSpanCount;
    }

    @Override
    public final int hashCode() {
        // The four added zeros leave super.hashCode() times 31 to the fifth power; with a base
        // hash of 1 and a null wrapper the result is 28629151. Equal models hash alike because
        // both parts come from what equals compares.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        NativeAdWrapper nativeAdWrapper = this.nativeAdWrapper;
        return hashCode + (nativeAdWrapper != null ? nativeAdWrapper.hashCode() : 0);
    }

    @Override
    public final void id(long id) {
        super.id(id);
    }

    @Override
    public final void s(Object obj) {
        SnaptikNativeAdView snaptikNativeAdView = (SnaptikNativeAdView) obj;
    }

    @Override
    public final String toString() {
        return "SnaptikNativeAdViewModel_{nativeAdWrapper_NativeAdWrapper=" + this.nativeAdWrapper + "}" + super.toString();
    }

    @Override
    public final void f(Object obj) {
        SnaptikNativeAdView snaptikNativeAdView = (SnaptikNativeAdView) obj;
        NativeAdWrapper nativeAdWrapper = this.nativeAdWrapper;
    }

    @Override
    public final void b(int position, Object obj) {
        SnaptikNativeAdView snaptikNativeAdView = (SnaptikNativeAdView) obj;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void a(Object obj, int position) {
        SnaptikNativeAdView snaptikNativeAdView = (SnaptikNativeAdView) obj;
        t(position, "The model was changed between being added to the controller and being bound.");
    }
}
