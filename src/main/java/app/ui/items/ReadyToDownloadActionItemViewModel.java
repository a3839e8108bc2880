/*
 * Epoxy model for the download-actions row. It holds seven boolean flags and five click listeners,
 * builds a ReadyToDownloadActionItemView in code and renders the flags onto it. Chained setters
 * change the fields after an onMutation check. bind copies the fields into the view's public
 * fields, either all through applyTo or only those that differ from the previously bound model.
 * handlePostBind then reads the view's fields to set each child's visibility and click listener.
 * equals and hashCode treat listeners only by whether they are set, and unbind clears the view's
 * five listener fields.
 */
package app.ui.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;



import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class ReadyToDownloadActionItemViewModel extends EpoxyModel implements GeneratedModel<ReadyToDownloadActionItemView> {
   /**
    * With these defaults, post-bind leaves downloadVideoButton, downloadOtherVideoButton,
    * downloadAndUpgradeAction, downloadHd, downloadImages and the watch-ads label GONE. extraSpace
    * and the crown are VISIBLE.
    */
   public boolean downloadButtonVisible = false;
   public boolean downloadOtherVideoButtonVisible = false;
   public boolean downloadTiktokVideoHdEnabled = false;
   public boolean canDownloadVideoHdForFreeUser = false;
   public boolean pro = false;
   public boolean slideShow = false;
   public boolean tiktokMediaSource = false;
   public View.OnClickListener downloadButtonClickListener = null;
   public View.OnClickListener downloadOtherVideosClickListener = null;
   public View.OnClickListener downloadHdClickListener = null;
   public View.OnClickListener slideShowClickListener = null;
   public View.OnClickListener upgradeClickListener = null;

   public final ReadyToDownloadActionItemViewModel setDownloadOtherVideosClickListener(View.OnClickListener listener) {
      // onMutation runs before each write so Epoxy can reject changes to a model that has already
      // been added to a controller. Every setter below follows the same pattern and returns this
      // for chaining.
      this.onMutation();
      this.downloadOtherVideosClickListener = listener;
      return this;
   }

   public final ReadyToDownloadActionItemViewModel setDownloadTiktokVideoHdEnabled(boolean enabled) {
      this.onMutation();
      this.downloadTiktokVideoHdEnabled = enabled;
      return this;
   }

   /**
    * Sets a fixed string id, so every model built this way carries the same id and Epoxy treats it
    * as the same item across rebuilds.
    */
   public final ReadyToDownloadActionItemViewModel withReadyToDownloadLayout() {
      this.id("ready_to_download_action_item_view");
      return this;
   }

   public final ReadyToDownloadActionItemViewModel setPro(boolean pro) {
      this.onMutation();
      this.pro = pro;
      return this;
   }

   public final ReadyToDownloadActionItemViewModel setSlideShow(boolean slideShow) {
      this.onMutation();
      this.slideShow = slideShow;
      return this;
   }

   public final ReadyToDownloadActionItemViewModel setSlideShowClickListener(View.OnClickListener listener) {
      this.onMutation();
      this.slideShowClickListener = listener;
      return this;
   }

   public final ReadyToDownloadActionItemViewModel setTiktokMediaSource(boolean tiktokMediaSource) {
      this.onMutation();
      this.tiktokMediaSource = tiktokMediaSource;
      return this;
   }

   public final ReadyToDownloadActionItemViewModel setUpgradeClickListener(View.OnClickListener listener) {
      this.onMutation();
      this.upgradeClickListener = listener;
      return this;
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, ReadyToDownloadActionItemView object, int position) {
      ReadyToDownloadActionItemView view = (ReadyToDownloadActionItemView) object;
      // Checks that the model's state still matches what it was when added to the controller. The
      // message marks a change made before binding.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(ReadyToDownloadActionItemView object, int position) {
      ReadyToDownloadActionItemView view = (ReadyToDownloadActionItemView) object;
      // Runs after bind has copied the model into the view, so every decision below reads the
      // view's fields, not the model's.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      TextView downloadVideoButton = view.binding.downloadVideoButton;
      byte shown;
      // The direct download button is VISIBLE (0) only when downloadButtonVisible and pro are both
      // true, and GONE (8) otherwise.
      if (view.downloadButtonVisible && view.pro) {
         shown = 1;
      } else {
         shown = 0;
      }

      byte buttonVisibility;
      byte state;
      if (shown != 0) {
         buttonVisibility = 0;
      } else {
         buttonVisibility = 8;
      }

      downloadVideoButton.setVisibility(buttonVisibility);
      // Listeners are installed even on children that are GONE, so they are already in place if a
      // later bind shows them.
      view.binding.downloadVideoButton.setOnClickListener(view.downloadButtonClickListener);
      view.binding.downloadOtherVideoButton.setOnClickListener(view.downloadOtherVideosClickListener);
      TextView downloadOtherVideoButton = view.binding.downloadOtherVideoButton;
      int visibility;
      if (view.downloadOtherVideoButtonVisible) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      downloadOtherVideoButton.setVisibility(visibility);
      view.binding.upgradePro.setOnClickListener(view.upgradeClickListener);
      // The ads download block reuses downloadButtonClickListener, so one listener serves both the
      // pro and the non-pro download entry.
      view.binding.downloadVideoAndViewAds.setOnClickListener(view.downloadButtonClickListener);
      LinearLayout downloadAndUpgradeAction = view.binding.downloadAndUpgradeAction;
      // This block is the non-pro counterpart of the direct button. With downloadButtonVisible
      // true and pro false it is VISIBLE while downloadVideoButton is GONE, and with pro true the
      // reverse holds, so the two never show together.
      if (!view.pro && view.downloadButtonVisible) {
         shown = 1;
      } else {
         shown = 0;
      }

      if (shown != 0) {
         state = 0;
      } else {
         state = 8;
      }

      downloadAndUpgradeAction.setVisibility(state);
      Space extraSpace = view.binding.extraSpace;
      // extraSpace stands in for both download entries. It is VISIBLE exactly when
      // downloadButtonVisible is false, which is when both entries are hidden.
      if (!view.downloadButtonVisible) {
         state = 0;
      } else {
         state = 8;
      }

      extraSpace.setVisibility(state);
      ViewGroup downloadHd = view.binding.downloadHd;
      // The HD button needs all three flags. For example, tiktokMediaSource true, slideShow false
      // and downloadTiktokVideoHdEnabled true give VISIBLE. Turning slideShow on hides it and
      // shows downloadImages instead.
      if (view.tiktokMediaSource && !view.slideShow && view.downloadTiktokVideoHdEnabled) {
         shown = 1;
      } else {
         shown = 0;
      }

      if (shown != 0) {
         state = 0;
      } else {
         state = 8;
      }

      downloadHd.setVisibility(state);
      view.binding.downloadHd.setOnClickListener(view.downloadHdClickListener);
      ImageView downloadHdCrown = view.binding.downloadHdCrown;
      // The crown and the watch-ads label split non-pro users by canDownloadVideoHdForFreeUser:
      // false shows the crown and true shows the label. For pro users both are GONE.
      if (!view.pro && !view.canDownloadVideoHdForFreeUser) {
         state = 1;
      } else {
         state = 0;
      }

      if (state != 0) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      downloadHdCrown.setVisibility(visibility);
      TextView downloadHdWatchAds = view.binding.downloadHdWatchAds;
      if (!view.pro && view.canDownloadVideoHdForFreeUser) {
         state = 1;
      } else {
         state = 0;
      }

      if (state != 0) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      downloadHdWatchAds.setVisibility(visibility);
      TextView downloadImages = view.binding.downloadImages;
      // visibility is reused, first as a 0/1 flag and then overwritten with the actual View
      // constant.
      if (view.tiktokMediaSource && view.slideShow) {
         visibility = 1;
      } else {
         visibility = 0;
      }

      if (visibility != 0) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      downloadImages.setVisibility(visibility);
      view.binding.downloadImages.setOnClickListener(view.slideShowClickListener);
   }

   @Override
   public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
      // Registers the model with the controller, then runs Epoxy's debug validation on it.
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   @Override
   public final void bind(Object object, EpoxyModel model) {
      ReadyToDownloadActionItemView view = (ReadyToDownloadActionItemView) object;
      // When the previous model is a different class nothing can be compared, so every field is
      // copied through applyTo.
      if (!(model instanceof ReadyToDownloadActionItemViewModel)) {
         this.applyTo(view);
      } else {
         ReadyToDownloadActionItemViewModel other = (ReadyToDownloadActionItemViewModel) model;
         // Listeners are only compared by whether they are set.
         boolean isNull;
         if (this.downloadOtherVideosClickListener == null) {
            isNull = true;
         } else {
            isNull = false;
         }

         boolean otherIsNull;
         if (other.downloadOtherVideosClickListener == null) {
            otherIsNull = true;
         } else {
            otherIsNull = false;
         }

         if (isNull != otherIsNull) {
            view.setDownloadOtherVideosClickListener(this.downloadOtherVideosClickListener);
         }

         // Booleans are copied only when they differ from the previous model's values. The view
         // keeps the others, which already match.
         if (this.downloadButtonVisible != other.downloadButtonVisible) {
            view.setDownloadButtonVisible(this.downloadButtonVisible);
         }

         if (this.downloadButtonClickListener == null) {
            isNull = true;
         } else {
            isNull = false;
         }

         if (other.downloadButtonClickListener == null) {
            otherIsNull = true;
         } else {
            otherIsNull = false;
         }

         if (isNull != otherIsNull) {
            view.setDownloadButtonClickListener(this.downloadButtonClickListener);
         }

         if (this.canDownloadVideoHdForFreeUser != other.canDownloadVideoHdForFreeUser) {
            view.setCanDownloadVideoHdForFreeUser(this.canDownloadVideoHdForFreeUser);
         }

         if (this.downloadHdClickListener == null) {
            isNull = true;
         } else {
            isNull = false;
         }

         if (other.downloadHdClickListener == null) {
            otherIsNull = true;
         } else {
            otherIsNull = false;
         }

         if (isNull != otherIsNull) {
            view.setDownloadHdClickListener(this.downloadHdClickListener);
         }

         if (this.tiktokMediaSource != other.tiktokMediaSource) {
            view.setTiktokMediaSource(this.tiktokMediaSource);
         }

         if (this.downloadOtherVideoButtonVisible != other.downloadOtherVideoButtonVisible) {
            view.setDownloadOtherVideoButtonVisible(this.downloadOtherVideoButtonVisible);
         }

         if (this.upgradeClickListener == null) {
            isNull = true;
         } else {
            isNull = false;
         }

         if (other.upgradeClickListener == null) {
            otherIsNull = true;
         } else {
            otherIsNull = false;
         }

         if (isNull != otherIsNull) {
            view.setUpgradeClickListener(this.upgradeClickListener);
         }

         if (this.pro != other.pro) {
            view.setPro(this.pro);
         }

         if (this.downloadTiktokVideoHdEnabled != other.downloadTiktokVideoHdEnabled) {
            view.setDownloadTiktokVideoHdEnabled(this.downloadTiktokVideoHdEnabled);
         }

         if (this.slideShow != other.slideShow) {
            view.setSlideShow(this.slideShow);
         }

         if (this.slideShowClickListener == null) {
            isNull = true;
         } else {
            isNull = false;
         }

         if (other.slideShowClickListener == null) {
            otherIsNull = true;
         } else {
            otherIsNull = false;
         }

         if (isNull != otherIsNull) {
            view.setSlideShowClickListener(this.slideShowClickListener);
         }

      }
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof ReadyToDownloadActionItemViewModel)) {
         return false;
      } else if (!super.equals(object)) {
         return false;
      } else {
         ReadyToDownloadActionItemViewModel other = (ReadyToDownloadActionItemViewModel) object;
         other.getClass();
         // The seven booleans are compared first, then the five listeners by nullness only.
         // hashCode folds in exactly these values, so equal models hash alike.
         if (this.downloadButtonVisible != other.downloadButtonVisible) {
            return false;
         } else if (this.downloadOtherVideoButtonVisible != other.downloadOtherVideoButtonVisible) {
            return false;
         } else if (this.downloadTiktokVideoHdEnabled != other.downloadTiktokVideoHdEnabled) {
            return false;
         } else if (this.canDownloadVideoHdForFreeUser != other.canDownloadVideoHdForFreeUser) {
            return false;
         } else if (this.pro != other.pro) {
            return false;
         } else if (this.slideShow != other.slideShow) {
            return false;
         } else if (this.tiktokMediaSource != other.tiktokMediaSource) {
            return false;
         } else {
            boolean isNull;
            if (this.downloadButtonClickListener == null) {
               isNull = true;
            } else {
               isNull = false;
            }

            boolean otherIsNull;
            if (other.downloadButtonClickListener == null) {
               otherIsNull = true;
            } else {
               otherIsNull = false;
            }

            if (isNull != otherIsNull) {
               return false;
            } else {
               if (this.downloadOtherVideosClickListener == null) {
                  isNull = true;
               } else {
                  isNull = false;
               }

               if (other.downloadOtherVideosClickListener == null) {
                  otherIsNull = true;
               } else {
                  otherIsNull = false;
               }

               if (isNull != otherIsNull) {
                  return false;
               } else if (this.downloadHdClickListener == null) {
                  isNull = true;
               } else {
                  isNull = false;
               }

               if (other.downloadHdClickListener == null) {
                  otherIsNull = true;
               } else {
                  otherIsNull = false;
               }

               if (isNull != otherIsNull) {
                  return false;
               } else if (this.slideShowClickListener == null) {
                  isNull = true;
               } else {
                  isNull = false;
               }

               if (other.slideShowClickListener == null) {
                  otherIsNull = true;
               } else {
                  otherIsNull = false;
               }

               if (isNull != otherIsNull) {
                  return false;
               } else if (this.upgradeClickListener == null) {
                  isNull = true;
               } else {
                  isNull = false;
               }

               if (other.upgradeClickListener == null) {
                  otherIsNull = true;
               } else {
                  otherIsNull = false;
               }

               // The last listener check decides the result once every earlier field has matched.
               return isNull == otherIsNull;
            }
         }
      }
   }

   @Override
   public final void bind(Object object) {
      // First bind of a view: with no previous model to diff against, every field is copied.
      this.applyTo((ReadyToDownloadActionItemView) object);
   }

   @Override
   public final View buildView(ViewGroup parent) {
      // The view is built in code rather than from a layout resource, filling the parent's width
      // (-1, MATCH_PARENT) and wrapping its content height (-2, WRAP_CONTENT).
      View view = new ReadyToDownloadActionItemView(parent.getContext());
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier fold in which the four leading zero terms only multiply by 31, each
      // boolean adds 1 or 0, and each listener adds 1 if set. Example: with all else unchanged,
      // setting upgradeClickListener from null to non-null raises the result by exactly 1, because
      // it is the last term.
      return (((((((((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
            + (this.downloadButtonVisible ? 1 : 0)) * 31 + (this.downloadOtherVideoButtonVisible ? 1 : 0)) * 31
            + (this.downloadTiktokVideoHdEnabled ? 1 : 0)) * 31 + (this.canDownloadVideoHdForFreeUser ? 1 : 0)) * 31
            + (this.pro ? 1 : 0)) * 31 + (this.slideShow ? 1 : 0)) * 31 + (this.tiktokMediaSource ? 1 : 0)) * 31
            + (this.downloadButtonClickListener != null ? 1 : 0)) * 31
            + (this.downloadOtherVideosClickListener != null ? 1 : 0)) * 31
            + (this.downloadHdClickListener != null ? 1 : 0)) * 31
            + (this.slideShowClickListener != null ? 1 : 0)) * 31 + (this.upgradeClickListener != null ? 1 : 0);
   }

   @Override
   public final int getDefaultLayout() {
      // Always throws, because views for this model come only from buildView.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Takes the full span count, so the row spans the whole width in a grid.
      return totalSpanCount;
   }

   @Override
   public final int getViewType() {
      // Returns a constant instead of a layout-based type, since getDefaultLayout here throws.
      return 0;
   }

   @Override
   public final EpoxyModel id(long id) {
      return super.id(id);
   }

   @Override
   public final void unbind(Object object) {
      // Clears only the five listener fields so a recycled view holds no reference to them. The
      // boolean flags stay until the next bind overwrites them.
      ReadyToDownloadActionItemView view = (ReadyToDownloadActionItemView) object;
      view.setDownloadButtonClickListener(null);
      view.setDownloadOtherVideosClickListener(null);
      view.setDownloadHdClickListener(null);
      view.setSlideShowClickListener(null);
      view.setUpgradeClickListener(null);
   }

   @Override
   public final String toString() {
      // Lists every field, with listeners shown by their own toString, then appends the base
      // model's string.
      StringBuilder builder = new StringBuilder("ReadyToDownloadActionItemViewModel_{downloadButtonVisible_Boolean=");
      builder.append(this.downloadButtonVisible);
      builder.append(", downloadOtherVideoButtonVisible_Boolean=");
      builder.append(this.downloadOtherVideoButtonVisible);
      builder.append(", downloadTiktokVideoHdEnabled_Boolean=");
      builder.append(this.downloadTiktokVideoHdEnabled);
      builder.append(", canDownloadVideoHdForFreeUser_Boolean=");
      builder.append(this.canDownloadVideoHdForFreeUser);
      builder.append(", pro_Boolean=");
      builder.append(this.pro);
      builder.append(", slideShow_Boolean=");
      builder.append(this.slideShow);
      builder.append(", tiktokMediaSource_Boolean=");
      builder.append(this.tiktokMediaSource);
      builder.append(", downloadButtonClickListener_OnClickListener=");
      builder.append(this.downloadButtonClickListener);
      builder.append(", downloadOtherVideosClickListener_OnClickListener=");
      builder.append(this.downloadOtherVideosClickListener);
      builder.append(", downloadHdClickListener_OnClickListener=");
      builder.append(this.downloadHdClickListener);
      builder.append(", slideShowClickListener_OnClickListener=");
      builder.append(this.slideShowClickListener);
      builder.append(", upgradeClickListener_OnClickListener=");
      builder.append(this.upgradeClickListener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   /**
    * Copies all twelve fields unconditionally. Both bind overloads use this when there is no
    * comparable previous model.
    */
   public final void applyTo(ReadyToDownloadActionItemView view) {
      view.setDownloadOtherVideosClickListener(this.downloadOtherVideosClickListener);
      view.setDownloadButtonVisible(this.downloadButtonVisible);
      view.setDownloadButtonClickListener(this.downloadButtonClickListener);
      view.setCanDownloadVideoHdForFreeUser(this.canDownloadVideoHdForFreeUser);
      view.setDownloadHdClickListener(this.downloadHdClickListener);
      view.setTiktokMediaSource(this.tiktokMediaSource);
      view.setDownloadOtherVideoButtonVisible(this.downloadOtherVideoButtonVisible);
      view.setUpgradeClickListener(this.upgradeClickListener);
      view.setPro(this.pro);
      view.setDownloadTiktokVideoHdEnabled(this.downloadTiktokVideoHdEnabled);
      view.setSlideShow(this.slideShow);
      view.setSlideShowClickListener(this.slideShowClickListener);
   }

   public final ReadyToDownloadActionItemViewModel setCanDownloadVideoHdForFreeUser(boolean enabled) {
      this.onMutation();
      this.canDownloadVideoHdForFreeUser = enabled;
      return this;
   }

   public final ReadyToDownloadActionItemViewModel setDownloadButtonClickListener(View.OnClickListener listener) {
      this.onMutation();
      this.downloadButtonClickListener = listener;
      return this;
   }

   public final ReadyToDownloadActionItemViewModel setDownloadButtonVisible(boolean visible) {
      this.onMutation();
      this.downloadButtonVisible = visible;
      return this;
   }

   public final ReadyToDownloadActionItemViewModel setDownloadHdClickListener(View.OnClickListener listener) {
      this.onMutation();
      this.downloadHdClickListener = listener;
      return this;
   }

   public final ReadyToDownloadActionItemViewModel setDownloadOtherVideoButtonVisible(boolean visible) {
      this.onMutation();
      this.downloadOtherVideoButtonVisible = visible;
      return this;
   }
}
