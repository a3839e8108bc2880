/*
 * Describes one full-width nested carousel row for an Epoxy controller and applies its settings to
 * a NestedCarouselRecyclerView that it builds in code. The setters record which option was chosen
 * in setFlags and call onMutation, and addTo insists that the model list was set. The two bind
 * paths push padding, fixed size, visible item count, item width and the child models to the view.
 * The diffing bind compares against the previously bound model so that only changed settings are
 * pushed. equals and hashCode cover the same values, so the controller can tell when a row
 * changed.
 */
package app.ui.carousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.BitSet;
import java.util.List;

public final class CarouselModel extends EpoxyModel implements GeneratedModel<NestedCarouselRecyclerView> {
    // Bits: 2 numViewsToShowOnScreen, 3 initialPrefetchItemCount, 4 paddingRes, 5 paddingDp, 6 padding, 7 models
    public final BitSet setFlags = new BitSet(8);
    public boolean hasFixedSize_Boolean = false;
    public float numViewsToShowOnScreen_Float = 0.0f;
    /**
     * Stays -1 until it is assigned; setPadding puts it back to -1 so that an explicit Padding
     * object takes over.
     */
    public int paddingDp_Int = -1;
    public Carousel.Padding padding_Padding = null;
    /**
     * Required: addTo throws unless bit 7 is set, and both bind paths hand this list to the
     * carousel.
     */
    public List<? extends EpoxyModel<?>> models_List;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, NestedCarouselRecyclerView obj, int position) {
        // Checks, through the library, that the model's hash still matches the one captured when
        // it was added, so a change made between adding and binding fails here with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(NestedCarouselRecyclerView obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required-models check runs after the model is registered, so a model without a list
        // throws from addTo before it can ever be bound.
        if (!this.setFlags.get(7)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public final void bind(Object obj) {
        bindView((NestedCarouselRecyclerView) obj);
    }

    public final void bindView(NestedCarouselRecyclerView carousel) {
        // Padding precedence is the resource choice, then the dp value, then the Padding object;
        // when none was chosen, the stored dp value is applied anyway.
        if (this.setFlags.get(4)) {
            carousel.setPaddingRes(0);
        } else if (this.setFlags.get(5)) {
            carousel.setPaddingDp(this.paddingDp_Int);
        } else if (this.setFlags.get(6)) {
            carousel.setPadding(this.padding_Padding);
        } else {
            carousel.setPaddingDp(this.paddingDp_Int);
        }
        carousel.setHasFixedSize(this.hasFixedSize_Boolean);
        // Visible-count precedence is an explicit count, then a prefetch count of 0; otherwise the
        // stored count, which starts at 0.0f, is applied.
        if (this.setFlags.get(2)) {
            carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        } else if (this.setFlags.get(3)) {
            carousel.setInitialPrefetchItemCount(0);
        } else {
            carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        }
        // A width of 0 makes onChildAttachedToWindow leave children at their own widths, and it
        // keeps that method's width-versus-count conflict check from firing.
        carousel.setItemWidth(0);
        carousel.setModels(this.models_List);
    }

    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        NestedCarouselRecyclerView carousel = (NestedCarouselRecyclerView) obj;
        // A previous model of another type gives nothing to diff against, so every setting is
        // applied as in a fresh bind.
        if (!(epoxyModel instanceof CarouselModel)) {
            bindView(carousel);
            return;
        }
        CarouselModel previousModel = (CarouselModel) epoxyModel;
        if (this.setFlags.get(4)) {
            // The padding resource is always 0, so there is nothing to update
        } else if (this.setFlags.get(5)) {
            if (this.paddingDp_Int != previousModel.paddingDp_Int) {
                carousel.setPaddingDp(this.paddingDp_Int);
            }
        } else if (this.setFlags.get(6)) {
            if (previousModel.setFlags.get(6)) {
                if ((this.padding_Padding != null ? !this.padding_Padding.equals(previousModel.padding_Padding) : previousModel.padding_Padding != null)) {
                    carousel.setPadding(this.padding_Padding);
                }
            } else {
                carousel.setPadding(this.padding_Padding);
            }
        } else if (previousModel.setFlags.get(4) || previousModel.setFlags.get(5) || previousModel.setFlags.get(6)) {
            carousel.setPaddingDp(this.paddingDp_Int);
        }
        boolean hasFixedSize = this.hasFixedSize_Boolean;
        if (hasFixedSize != previousModel.hasFixedSize_Boolean) {
            carousel.setHasFixedSize(hasFixedSize);
        }
        // The visible count follows the same pattern: it is compared when set explicitly, skipped
        // when the prefetch option is chosen, and restored only when the previous model had chosen
        // either option.
        if (this.setFlags.get(2)) {
            if (Float.compare(previousModel.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
            }
        } else if (!this.setFlags.get(3)) {
            if (previousModel.setFlags.get(2) || previousModel.setFlags.get(3)) {
                carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
            }
        }
        // List equality decides whether the nested models are replaced; an equal list leaves the
        // carousel's current contents untouched.
        if (this.models_List != null ? !this.models_List.equals(previousModel.models_List) : previousModel.models_List != null) {
            carousel.setModels(this.models_List);
        }
    }

    @Override
    public final void unbind(Object obj) {
        NestedCarouselRecyclerView carousel = (NestedCarouselRecyclerView) obj;
        // Cancels a queued build of the carousel's controller before dropping it and the adapter,
        // so no queued build runs for this view afterwards.
        carousel.clear();
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        NestedCarouselRecyclerView view = new NestedCarouselRecyclerView(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row takes the full parent width and
        // a height from its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CarouselModel)) {
            return false;
        }
        // Includes the base model's equality; setFlags itself is not compared, only the values it
        // governs.
        if (!super.equals(obj)) {
            return false;
        }
        CarouselModel carouselModel_ = (CarouselModel) obj;
        if (this.hasFixedSize_Boolean != carouselModel_.hasFixedSize_Boolean) {
            return false;
        }
        // Float.compare tells 0.0f from -0.0f and treats NaN as equal to itself, unlike ==.
        if (Float.compare(carouselModel_.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
            return false;
        }
        if (this.paddingDp_Int != carouselModel_.paddingDp_Int) {
            return false;
        }
        if (this.padding_Padding != null ? !this.padding_Padding.equals(carouselModel_.padding_Padding) : carouselModel_.padding_Padding != null) {
            return false;
        }
        if (this.models_List != null ? !this.models_List.equals(carouselModel_.models_List) : carouselModel_.models_List != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row fill a whole line in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // The zero terms stand for properties that are always unset or fixed
        int result = super.hashCode();
        int result_ = (result * 31) + 0;
        int result_2 = (result_ * 31) + 0;
        int result_3 = (result_2 * 31) + 0;
        int result_4 = (result_3 * 31) + 0;
        int result_5 = ((((result_4 * 31) + 0) * 31) + (this.hasFixedSize_Boolean ? 1 : 0));
        // A 0.0f count contributes 0 instead of its bit pattern; -0.0f also passes the != 0.0f
        // test as false and hashes as 0.
        int result_6 = (result_5 * 31) + (this.numViewsToShowOnScreen_Float != 0.0f ? Float.floatToIntBits(this.numViewsToShowOnScreen_Float) : 0);
        int result_7 = (((((result_6 * 31) + 0) * 31) + 0) * 31) + this.paddingDp_Int;
        int hashCode = this.padding_Padding != null ? this.padding_Padding.hashCode() : 0;
        int result_8 = ((result_7 * 31) + hashCode) * 31;
        int hashCode2 = this.models_List != null ? this.models_List.hashCode() : 0;
        return result_8 + hashCode2;
    }

    @Override
    public final EpoxyModel id(long id) {
        return super.id(id);
    }

    /**
     * Choosing a Padding object clears the resource and dp choices and resets the dp value, so
     * bindView reaches the Padding branch. onMutation runs before the field changes, so the
     * library can reject edits to a model that was already added.
     */
    public final CarouselModel setPadding(Carousel.Padding padding) {
        this.setFlags.set(6);
        this.setFlags.clear(4);
        this.setFlags.clear(5);
        this.paddingDp_Int = -1;
        onMutation();
        this.padding_Padding = padding;
        return this;
    }

    /**
     * Selects the explicit visible count and fixes it at 4.0f, overriding any prefetch choice.
     */
    public final CarouselModel useDefaultNumViews() {
        this.setFlags.set(2);
        this.setFlags.clear(3);
        onMutation();
        this.numViewsToShowOnScreen_Float = 4.0f;
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SnaptikCarouselModel_{itemWidth_Int=");
        sb.append(0);
        sb.append(", hasFixedSize_Boolean=");
        sb.append(this.hasFixedSize_Boolean);
        sb.append(", numViewsToShowOnScreen_Float=");
        sb.append(this.numViewsToShowOnScreen_Float);
        sb.append(", initialPrefetchItemCount_Int=");
        sb.append(0);
        sb.append(", paddingRes_Int=");
        sb.append(0);
        sb.append(", paddingDp_Int=");
        sb.append(this.paddingDp_Int);
        sb.append(", padding_Padding=");
        sb.append(this.padding_Padding);
        sb.append(", models_List=");
        sb.append(this.models_List);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
