/*
 * Header row with a title and a view-more link. It inflates its layout, checks that both text
 * views exist, binds them and lays them out side by side. title and viewMoreClickListener are only
 * stored through their setters, and nothing in this class copies them onto the child views.
 */
package app.ui.items;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.RecommendationHeaderItemViewBinding;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

public final class RecommendationHeaderView extends LinearLayout {
   public final RecommendationHeaderItemViewBinding binding;
   public View.OnClickListener viewMoreClickListener;
   public String title;

   /**
    * Throws naming title when that child is missing, or view_more when only that one is. The
    * orientation is set only after the binding succeeds.
    */
   public RecommendationHeaderView(Context context) {
      super(context, null);
      LayoutInflater.from(context).inflate(R.layout.recommendation_header_item_view, this);
      int id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
      if (title != null) {
         id = R.id.view_more;
         TextView viewMore = (TextView) ViewBindings.findChildViewById(this, R.id.view_more);
         if (viewMore != null) {
            binding = RecommendationHeaderItemViewBinding.bind(this);
            this.setOrientation(LinearLayout.HORIZONTAL);
            return;
         }
      }

      String missingId = this.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final View.OnClickListener getViewMoreClickListener() {
      return this.viewMoreClickListener;
   }

   public final void setViewMoreClickListener(View.OnClickListener listener) {
      this.viewMoreClickListener = listener;
   }
}
