/*
 * View for one recommended app. It inflates its layout, confirms the name text and icon image
 * exist, and keeps a binding to them. It stores the RecommendationApp and click listener it is
 * given. RecommendationAppItemViewModel reads both in its post-bind step to fill in the title and
 * icon and to set the click handler.
 */
package app.ui.items;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.RecommendationAppItemViewBinding;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.RecommendationApp;

public final class RecommendationAppItemView extends ConstraintLayout {
   public final RecommendationAppItemViewBinding binding;
   public View.OnClickListener clickListener;
   public RecommendationApp recommendationApp;

   /**
    * Checks app_name before icon and throws with the resource name of the first one missing. The
    * binding is set only when both exist.
    */
   public RecommendationAppItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.recommendation_app_item_view, this);
      int id = R.id.app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(this, R.id.app_name);
      if (appName != null) {
         id = R.id.icon;
         ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.icon);
         if (icon != null) {
            binding = RecommendationAppItemViewBinding.bind(this);
            return;
         }
      }

      String missingId = this.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public final RecommendationApp getRecommendationApp() {
      return this.recommendationApp;
   }

   /**
    * Only stores the app. The title and icon are not refreshed until the model's post-bind step
    * reads it.
    */
   public final void setRecommendationApp(RecommendationApp app) {
      this.recommendationApp = app;
   }

   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final void setClickListener(View.OnClickListener listener) {
      this.clickListener = listener;
   }
}
