/*
 * Holds the child views and state for a row showing a download in progress: progress bar, title,
 * downloaded-item count, pause and cancel buttons, and a divider. The constructor inflates the
 * layout and checks each child before binding, naming the first missing view in the exception. The
 * other members store a MediaItemUiState, progress values, a paused flag and two click listeners.
 * Nothing in this class copies them to the child views, so showing them is left to code that reads
 * the getters.
 */
package app.ui.items;

import androidx.viewbinding.ViewBindings;

import app.home.MediaItemUiState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.MediaDownloadingActionItemViewBinding;

/**
 * The layout is inflated with this view as its root, so the children attach directly to it.
 */
public final class MediaDownloadingActionView extends ConstraintLayout {
  public final MediaDownloadingActionItemViewBinding binding;
  public View.OnClickListener cancelButtonClickListener;
  public int downloadedItemCount;
  public MediaItemUiState mediaItemUiState;
  public View.OnClickListener pauseButtonClickListener;
  /**
   * Written only by setPaused; this class has no getter for it.
   */
  public boolean paused;
  public int progress;
  public int totalItemCount;

  public MediaDownloadingActionView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    LayoutInflater.from(context).inflate(R.layout.media_downloading_action_item_view, this);
    // i tracks the id being checked, so the failure message names the child that is missing.
    int i = R.id.cancel_button;
    TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.cancel_button);
    if (textView != null) {
      i = R.id.download_progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(this, R.id.download_progress);
      if (progressBar != null) {
        i = R.id.download_progress_title;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.download_progress_title);
        if (textView2 != null) {
          i = R.id.downloading_button_divider;
          View divider = ViewBindings.findChildViewById(this, R.id.downloading_button_divider);
          if (divider != null) {
            i = R.id.number_downloaded_item;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(this, R.id.number_downloaded_item);
            if (textView3 != null) {
              i = R.id.pause_button;
              TextView textView4 = (TextView) ViewBindings.findChildViewById(this, R.id.pause_button);
              if (textView4 != null) {
                // Reached only when all six children exist.
                this.binding = MediaDownloadingActionItemViewBinding.bind(this);
                return;
              }
            }
          }
        }
      }
    }
    String resourceName = getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final View.OnClickListener getCancelButtonClickListener() {
    return this.cancelButtonClickListener;
  }

  public final int getDownloadedItemCount() {
    return this.downloadedItemCount;
  }

  /**
   * Throws IllegalStateException until setMediaItemUiState gets a non-null value. Setting null
   * again restores that state.
   */
  public final MediaItemUiState getMediaItemUiState() {
    MediaItemUiState state = this.mediaItemUiState;
    if (state != null) {
      return state;
    }
    throw new IllegalStateException("mediaItemUiState has not been initialized");
  }

  public final View.OnClickListener getPauseButtonClickListener() {
    return this.pauseButtonClickListener;
  }

  public final int getProgress() {
    return this.progress;
  }

  public final int getTotalItemCount() {
    return this.totalItemCount;
  }

  public final void setCancelButtonClickListener(View.OnClickListener onClickListener) {
    this.cancelButtonClickListener = onClickListener;
  }

  public final void setDownloadedItemCount(int i) {
    this.downloadedItemCount = i;
  }

  public final void setMediaItemUiState(MediaItemUiState mediaItemUiState) {
    this.mediaItemUiState = mediaItemUiState;
  }

  public final void setPauseButtonClickListener(View.OnClickListener onClickListener) {
    this.pauseButtonClickListener = onClickListener;
  }

  public final void setPaused(boolean z) {
    this.paused = z;
  }

  public final void setProgress(int i) {
    this.progress = i;
  }

  public final void setTotalItemCount(int i) {
    this.totalItemCount = i;
  }
}
