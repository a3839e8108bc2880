/*
 * Holds the state for one row of download actions. It inflates its layout, checks that each
 * required child view exists, and keeps a ViewBinding to those children. The public boolean flags
 * and click listeners are plain fields written through the setters below, and nothing in this
 * class reads them back into the children. ReadyToDownloadActionItemViewModel copies its own
 * values into these fields during bind, then reads them in handlePostBind to set each child's
 * visibility and listener. A setter call therefore shows on screen only when that post-bind step
 * runs.
 */
package app.ui.items;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.ReadyToDownloadActionItemViewBinding;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

public final class ReadyToDownloadActionItemView extends LinearLayout {
   /**
    * Assigned only after every required child lookup has succeeded. The model reaches each child
    * through this binding.
    */
   public final ReadyToDownloadActionItemViewBinding binding;

   /**
    * Works with pro to choose between the direct download button (pro) and the download-with-ads
    * plus upgrade block (not pro). When false, both are hidden and extraSpace is shown instead.
    */
   public boolean downloadButtonVisible;
   public boolean downloadOtherVideoButtonVisible;
   public boolean downloadTiktokVideoHdEnabled;
   /**
    * Matters only for non-pro users, where it picks the watch-ads label over the crown icon on the
    * HD button.
    */
   public boolean canDownloadVideoHdForFreeUser;
   public boolean pro;
   /**
    * With tiktokMediaSource set, slideShow true shows the images button, while slideShow false
    * lets the HD button show instead.
    */
   public boolean slideShow;
   public boolean tiktokMediaSource;
   /**
    * Shared by downloadVideoButton and downloadVideoAndViewAds when the model binds.
    */
   public View.OnClickListener downloadButtonClickListener;
   public View.OnClickListener downloadOtherVideosClickListener;
   public View.OnClickListener downloadHdClickListener;
   public View.OnClickListener slideShowClickListener;
   public View.OnClickListener upgradeClickListener;

   /**
    * Inflates the layout into this view, then looks up the eleven required children in a fixed
    * order. id is updated before every lookup, so when one returns null the exception names the
    * first missing child by its resource name. The binding is created only when all eleven are
    * present.
    */
   public ReadyToDownloadActionItemView(Context context) {
      // Passes a null AttributeSet, so no XML attributes apply to this view.
      super(context, null);
      LayoutInflater.from(context).inflate(R.layout.ready_to_download_action_item_view, this);
      int id = R.id.download_and_upgrade_action;
      LinearLayout downloadAndUpgradeAction = (LinearLayout) ViewBindings.findChildViewById(this, R.id.download_and_upgrade_action);
      if (downloadAndUpgradeAction != null) {
         id = R.id.downloadHd;
         ConstraintLayout downloadHd = (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.downloadHd);
         if (downloadHd != null) {
            id = R.id.download_hd_crown;
            ImageView downloadHdCrown = (ImageView) ViewBindings.findChildViewById(this, R.id.download_hd_crown);
            if (downloadHdCrown != null) {
               id = R.id.download_hd_title;
               TextView downloadHdTitle = (TextView) ViewBindings.findChildViewById(this, R.id.download_hd_title);
               if (downloadHdTitle != null) {
                  id = R.id.download_hd_watch_ads;
                  TextView downloadHdWatchAds = (TextView) ViewBindings.findChildViewById(this, R.id.download_hd_watch_ads);
                  if (downloadHdWatchAds != null) {
                     id = R.id.download_images;
                     TextView downloadImages = (TextView) ViewBindings.findChildViewById(this, R.id.download_images);
                     if (downloadImages != null) {
                        id = R.id.download_other_video_button;
                        TextView downloadOtherVideoButton = (TextView) ViewBindings.findChildViewById(this, R.id.download_other_video_button);
                        if (downloadOtherVideoButton != null) {
                           id = R.id.download_video_and_view_ads;
                           LinearLayout downloadVideoAndViewAds = (LinearLayout) ViewBindings.findChildViewById(this, R.id.download_video_and_view_ads);
                           if (downloadVideoAndViewAds != null) {
                              id = R.id.download_video_button;
                              TextView downloadVideoButton = (TextView) ViewBindings.findChildViewById(this, R.id.download_video_button);
                              if (downloadVideoButton != null) {
                                 id = R.id.extra_space;
                                 Space extraSpace = (Space) ViewBindings.findChildViewById(this, R.id.extra_space);
                                 if (extraSpace != null) {
                                    id = R.id.upgrade_pro;
                                    LinearLayout upgradePro = (LinearLayout) ViewBindings.findChildViewById(this, R.id.upgrade_pro);
                                    if (upgradePro != null) {
                                       binding = ReadyToDownloadActionItemViewBinding.bind(this);
                                       // Set only on the success path, after binding, so the
                                       // inflated children stack top to bottom.
                                       this.setOrientation(VERTICAL);
                                       return;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null, and id still holds that child's resource id.
      String missingId = this.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The listener accessors only store and return the field. The model wires the stored value onto
    * the child views in handlePostBind.
    */
   public final View.OnClickListener getDownloadButtonClickListener() {
      return this.downloadButtonClickListener;
   }

   public final void setDownloadButtonClickListener(View.OnClickListener onClickListener) {
      this.downloadButtonClickListener = onClickListener;
   }

   public final View.OnClickListener getDownloadOtherVideosClickListener() {
      return this.downloadOtherVideosClickListener;
   }

   public final void setDownloadOtherVideosClickListener(View.OnClickListener onClickListener) {
      this.downloadOtherVideosClickListener = onClickListener;
   }

   public final View.OnClickListener getDownloadHdClickListener() {
      return this.downloadHdClickListener;
   }

   public final void setDownloadHdClickListener(View.OnClickListener onClickListener) {
      this.downloadHdClickListener = onClickListener;
   }

   public final View.OnClickListener getSlideShowClickListener() {
      return this.slideShowClickListener;
   }

   public final void setSlideShowClickListener(View.OnClickListener onClickListener) {
      this.slideShowClickListener = onClickListener;
   }

   public final View.OnClickListener getUpgradeClickListener() {
      return this.upgradeClickListener;
   }

   public final void setUpgradeClickListener(View.OnClickListener onClickListener) {
      this.upgradeClickListener = onClickListener;
   }

   /**
    * Like the other boolean setters, this only stores the flag. Child visibility does not change
    * until the model's post-bind step reads it.
    */
   public final void setDownloadOtherVideoButtonVisible(boolean visible) {
      this.downloadOtherVideoButtonVisible = visible;
   }

   public final boolean getCanDownloadVideoHdForFreeUser() {
      return this.canDownloadVideoHdForFreeUser;
   }

   public final void setCanDownloadVideoHdForFreeUser(boolean enabled) {
      this.canDownloadVideoHdForFreeUser = enabled;
   }

   public final void setDownloadButtonVisible(boolean visible) {
      this.downloadButtonVisible = visible;
   }

   public final void setDownloadTiktokVideoHdEnabled(boolean enabled) {
      this.downloadTiktokVideoHdEnabled = enabled;
   }

   /**
    * Besides choosing the download entry, pro also hides both the crown and the watch-ads label on
    * the HD button.
    */
   public final void setPro(boolean pro) {
      this.pro = pro;
   }

   public final void setSlideShow(boolean slideShow) {
      this.slideShow = slideShow;
   }

   public final void setTiktokMediaSource(boolean enabled) {
      this.tiktokMediaSource = enabled;
   }
}
