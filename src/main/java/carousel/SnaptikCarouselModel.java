/*
 * An Epoxy model that builds a SnapCarouselView in code and binds padding, fixed size, views on
 * screen and child models onto it. setFlags records which choice was made in each group that
 * excludes the others. Bits 4, 5 and 6 select padding resource, dp or Padding object; bits 2 and 3
 * select views on screen or prefetch count; bit 7 must be set or c throws. bindTo applies
 * everything. e compares against the previous model and calls only the setters whose values
 * changed. s detaches the view's controller on unbind.
 */
package carousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cg.j_2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.e0_2;
import com.airbnb.epoxy.g_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;

import java.util.BitSet;
import java.util.List;

public final class SnaptikCarouselModel extends u_2 implements e0_2<SnapCarouselView> {
  /**
   * Only bits 2 to 7 are read or written in this class.
   */
  public final BitSet setFlags = new BitSet(8);
  public boolean hasFixedSize_Boolean = false;
  public float numViewsToShowOnScreen_Float = 0.0f;
  /**
   * Also the fallback: when no padding bit is set, bindTo and e call setPaddingDp with this value.
   */
  public int paddingDp_Int = -1;
  public g_2.b_2 padding_Padding = null;
  public List<? extends u_2<?>> models_List;

  @Override
  public final View h(ViewGroup parent) {
    Context ctx = parent.getContext();
    j_2.f(ctx, "context");
    EpoxyRecyclerView view = new SnapCarouselView(ctx, null);
    // MATCH_PARENT width and WRAP_CONTENT height, since no XML attributes reach a view built with
    // null attrs.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1,-2));
    return view;
  }

  public final void bindTo(SnapCarouselView view) {
    // Exactly one padding setter runs; with no padding bit set, the dp fallback applies.
    if (setFlags.get(4)) {
      view.setPaddingRes(0);
    } else if (setFlags.get(5)) {
      view.setPaddingDp(paddingDp_Int);
    } else if (setFlags.get(6)) {
      view.setPadding(padding_Padding);
    } else {
      view.setPaddingDp(paddingDp_Int);
    }
    view.setHasFixedSize(hasFixedSize_Boolean);
    // When bit 3 wins, numViewsToShowOnScreen is never applied and the prefetch count is set to 0
    // instead.
    if (setFlags.get(2)) {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (setFlags.get(3)) {
      view.setInitialPrefetchItemCount(0);
    } else {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // Always 0, so SnapCarouselView.P never forces a width and its conflict check cannot fire for
    // views bound here.
    view.setItemWidth(0);
    view.setModels(models_List);
  }

  @Override
  public final void e(u_2 previousModel, Object object) {
    SnapCarouselView view = (SnapCarouselView) object;
    // A previous model of another type gives no values to diff against, so everything is bound.
    if (!(previousModel instanceof SnaptikCarouselModel)) {
      bindTo(view);
      return;
    }
    SnaptikCarouselModel that = (SnaptikCarouselModel) previousModel;
    if (setFlags.get(4)) {
      // paddingRes is always 0 on both models, so there is nothing to update
    } else {
      if (setFlags.get(5)) {
        if (!(paddingDp_Int == that.paddingDp_Int)) {
          view.setPaddingDp(paddingDp_Int);
        }
      } else {
        if (setFlags.get(6)) {
          if (that.setFlags.get(6)) {
            if (!(padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
            }
            else {
              view.setPadding(padding_Padding);
            }
          } else {
            view.setPadding(padding_Padding);
          }
        } else {
          // This model chose no padding, so the fallback dp is applied only if the previous model
          // had chosen one. Example: previous used setPadding (bit 6) and this one set nothing, so
          // setPaddingDp(paddingDp_Int) runs.
          if (that.setFlags.get(4) || that.setFlags.get(5) || that.setFlags.get(6)) {
            view.setPaddingDp(paddingDp_Int);
          }
        }
      }
    }
    if (!(hasFixedSize_Boolean == that.hasFixedSize_Boolean)) {
      view.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (setFlags.get(2)) {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else {
      if (setFlags.get(3)) {
        // initialPrefetchItemCount is always 0 on both models, so there is nothing to update
      } else {
        // Same fallback rule for the views-on-screen group: re-apply only when the previous model
        // had picked a branch.
        if (that.setFlags.get(2) || that.setFlags.get(3)) {
          view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
      }
    }
    // setModels runs only when the lists differ by equals; two null lists count as equal.
    if (!(models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
    }
    else {
      view.setModels(models_List);
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SnaptikCarouselModel)) {
      return false;
    }
    // The superclass fields are checked before the carousel's own fields.
    if (!super.equals(o)) {
      return false;
    }
    SnaptikCarouselModel that = (SnaptikCarouselModel) o;
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public final void s(Object obj) {
    // Unbind cancels any model build still pending on the view's controller, clears h1, then calls
    // p0 with null and true.
    EpoxyRecyclerView view = (SnapCarouselView) obj;
    p_2 controller = view.h1;
    if (controller != null) {
      controller.cancelPendingModelBuild();
    }
    view.h1 = null;
    view.p0(null, true);
  }

  @Override
  public final void l(long id) {
    super.l(id);
  }

  @Override
  public final int k() {
    return 0;
  }

  @Override
  public final int j(int width, int height, int position) {
    // Returns the first argument unchanged and ignores the other two.
    return width;
  }

  @Override
  public final int i() {
    // The view comes only from h, so a layout id is never available here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final void c(p_2 modelCollector) {
    // The model is added to the collector before the models check, so it is already collected when
    // the exception is thrown.
    modelCollector.addInternal(this);
    d(modelCollector);
    if (!setFlags.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public final int hashCode() {
    // Fields are mixed in a fixed order; the literal zeros hold the slots of attributes this class
    // never stores.
    int result = super.hashCode();
    // slots of attributes that are always unset or 0
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // -0.0f == +0.0f is true, so both zeros hash to 0.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The always-zero attributes are printed as 0, followed by the superclass's own text.
    StringBuilder sb = new StringBuilder("SnaptikCarouselModel_{");
    sb.append("itemWidth_Int=").append(0);
    sb.append(", ").append("hasFixedSize_Boolean=").append(hasFixedSize_Boolean);
    sb.append(", ").append("numViewsToShowOnScreen_Float=").append(numViewsToShowOnScreen_Float);
    sb.append(", ").append("initialPrefetchItemCount_Int=").append(0);
    sb.append(", ").append("paddingRes_Int=").append(0);
    sb.append(", ").append("paddingDp_Int=").append(paddingDp_Int);
    sb.append(", ").append("padding_Padding=").append(padding_Padding);
    sb.append(", ").append("models_List=").append(models_List);
    sb.append("}");
    sb.append(super.toString());
    return sb.toString();
  }

  public final SnaptikCarouselModel setDefaultViewsToShow() {
    // Selects the views-on-screen branch and drops prefetch; o() is called before the value 4.0f
    // is written.
    this.setFlags.set(2);
    this.setFlags.clear(3);
    o();
    this.numViewsToShowOnScreen_Float = 4.0f;
    return this;
  }

  public final SnaptikCarouselModel setPadding(g_2.b_2 padding) {
    // Selecting the Padding object clears the resource and dp bits and resets paddingDp_Int to -1,
    // so an earlier dp value takes no part in equals or hashCode.
    this.setFlags.set(6);
    this.setFlags.clear(4);
    this.setFlags.clear(5);
    this.paddingDp_Int = -1;
    o();
    this.padding_Padding = padding;
    return this;
  }

  @Override
  public final void f(Object listener) {
    this.bindTo((SnapCarouselView) listener);
  }

  @Override
  public final void a(Object object, int position) {
    SnapCarouselView view = (SnapCarouselView) object;
    // Both a and b pass the position to t with a message naming the stage at which the model
    // changed.
    t(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int position, Object obj) {
    SnapCarouselView view = (SnapCarouselView) obj;
    t(position, "The model was changed during the bind call.");
  }
}
