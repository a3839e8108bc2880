/*
 * Epoxy model for a recommended-app row, carrying the RecommendationApp to show and an optional
 * click listener. bind copies both into the view: fully on a first bind or when the previous model
 * is another class, and otherwise only what changed. handlePostBind then sets the title text,
 * loads the icon with Glide and installs the listener on the whole row. equals and hashCode
 * compare the app through its own equals and hashCode and the listener only by whether it is set.
 * addTo refuses the model unless bit 0 of requiredFlags is set.
 */
package app.ui.items;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.RecommendationAppItemViewBinding;
import com.bumptech.glide.Glide;

import app.util.GlideHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.bumptech.glide.RequestBuilder;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import java.util.BitSet;

public final class RecommendationAppItemViewModel extends EpoxyModel implements GeneratedModel<RecommendationAppItemView> {
   /**
    * Bit 0 stands for the required recommendationApp value and is checked in addTo.
    */
   public final BitSet requiredFlags = new BitSet(2);
   public View.OnClickListener clickListener = null;
   public RecommendationApp recommendationApp;

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, RecommendationAppItemView object, int position) {
      RecommendationAppItemView view = (RecommendationAppItemView) object;
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(RecommendationAppItemView object, int position) {
      RecommendationAppItemView view = (RecommendationAppItemView) object;
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      RecommendationAppItemViewBinding binding = view.binding;
      // Requires the view's recommendationApp to be non-null. A null app fails here with a
      // NullPointerException.
      binding.appName.setText(view.getRecommendationApp().getTitle());
      // The icon request gets the shared defaults from GlideHelper plus centerCrop, and the result
      // loads into the icon view.
      RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(view.getRecommendationApp().getIcon());
      Context context = view.getContext();
      ((RequestBuilder<?>) GlideHelper.applyDefaults(request, context).centerCrop()).into(view.binding.icon);
      // The listener goes on the whole row rather than on a child view.
      view.setOnClickListener(view.clickListener);
   }

   @Override
   public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      // Checked after the model is added, so a model without a recommendation app fails as soon as
      // it reaches the controller.
      if (!this.requiredFlags.get(0)) {
         throw new IllegalStateException("A value is required for setRecommendationApp");
      }
   }

   @Override
   public final void bind(Object object, EpoxyModel model) {
      RecommendationAppItemView view = (RecommendationAppItemView) object;
      if (!(model instanceof RecommendationAppItemViewModel)) {
         view.setClickListener(this.clickListener);
         view.setRecommendationApp(this.recommendationApp);
      } else {
         RecommendationAppItemViewModel other = (RecommendationAppItemViewModel) model;
         // The listener is only compared by whether it is set.
         boolean isNull;
         if (this.clickListener == null) {
            isNull = true;
         } else {
            isNull = false;
         }

         boolean otherIsNull;
         if (other.clickListener == null) {
            otherIsNull = true;
         } else {
            otherIsNull = false;
         }

         if (isNull != otherIsNull) {
            view.setClickListener(this.clickListener);
         }

         // Null-safe comparison: the app is pushed when exactly one side is null, or when equals
         // reports a difference.
         RecommendationApp app = this.recommendationApp;
         RecommendationApp otherApp = other.recommendationApp;
         if (app != null) {
            if (!app.equals(otherApp)) {
               view.setRecommendationApp(this.recommendationApp);
            }
         } else if (otherApp != null) {
            view.setRecommendationApp(this.recommendationApp);
         }

      }
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof RecommendationAppItemViewModel)) {
         return false;
      } else if (!super.equals(object)) {
         return false;
      } else {
         RecommendationAppItemViewModel other = (RecommendationAppItemViewModel) object;
         other.getClass();
         RecommendationApp app = this.recommendationApp;
         RecommendationApp otherApp = other.recommendationApp;
         if (app != null) {
            if (!app.equals(otherApp)) {
               return false;
            }
         } else if (otherApp != null) {
            return false;
         }

         boolean isNull;
         if (this.clickListener == null) {
            isNull = true;
         } else {
            isNull = false;
         }

         boolean otherIsNull;
         if (other.clickListener == null) {
            otherIsNull = true;
         } else {
            otherIsNull = false;
         }

         return isNull == otherIsNull;
      }
   }

   @Override
   public final void bind(Object object) {
      RecommendationAppItemView view = (RecommendationAppItemView) object;
      view.setClickListener(this.clickListener);
      view.setRecommendationApp(this.recommendationApp);
   }

   @Override
   public final View buildView(ViewGroup parent) {
      Context context = parent.getContext();
      RecommendationAppItemView view = new RecommendationAppItemView(context, null);
      // MATCH_PARENT (-1) width and WRAP_CONTENT (-2) height, as in the other row models.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   @Override
   public final int hashCode() {
      // Four zero terms that only multiply by 31, then the app's hashCode (0 when null), then 1 if
      // a listener is set. This stays consistent with equals.
      int hash = super.hashCode() * 31;
      RecommendationApp app = this.recommendationApp;
      return (((((hash + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (app != null ? app.hashCode() : 0)) * 31
            + (this.clickListener != null ? 1 : 0);
   }

   @Override
   public final int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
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

   /**
    * Drops only the listener. The stored app stays until the next bind replaces it.
    */
   @Override
   public final void unbind(Object object) {
      ((RecommendationAppItemView) object).setClickListener(null);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RecommendationAppItemViewModel_{recommendationApp_RecommendationApp=");
      builder.append(this.recommendationApp);
      builder.append(", clickListener_OnClickListener=");
      builder.append(this.clickListener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }
}
