/*
 * Supplies an Epoxy list item that shows the progress or failure of fetching media info for one
 * URL. Setters store a required MediaItemUiState and three optional click listeners. bind copies
 * them into a DownloadingMediaInfoItemView, and handlePostBind then reads them back from that view
 * to set visibility, text and listeners on its child widgets. equals and hashCode compare the
 * state by value and the listeners only by whether they are null, and the partial rebind follows
 * the same rule. setMediaItemUiState must be called before the model is added, or addTo throws.
 */
package app.ui.items;


import app.home.MediaItemUiState;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.DownloadMediaStatus;

import java.util.BitSet;

import common.MediaErrorInfo;

/**
 * Fetching Media Info item View model
 */
public final class FetchingMediaInfoItemViewModel extends EpoxyModel<DownloadingMediaInfoItemView>
    implements GeneratedModel<DownloadingMediaInfoItemView> {
  /**
   * Only bit 0 is used: it records that setMediaItemUiState was called, and addTo checks it.
   */
  public final BitSet setFlags = new BitSet(4);

  public MediaItemUiState mediaItemUiState;

  public View.OnClickListener retryClickListener;

  public View.OnClickListener reportClickListener;

  public View.OnClickListener closeClickListener;

  public final FetchingMediaInfoItemViewModel setMediaItemUiState(
      MediaItemUiState mediaItemUiState) {
    if (mediaItemUiState == null) {
      throw new IllegalArgumentException("mediaItemUiState cannot be null");
    }
    this.setFlags.set(0);
    // onMutation runs before the field changes so Epoxy can reject edits made after the model was
    // added to a controller.
    onMutation();
    this.mediaItemUiState = mediaItemUiState;
    return this;
  }

  public final FetchingMediaInfoItemViewModel setRetryClickListener(
      View.OnClickListener retryClickListener) {
    onMutation();
    this.retryClickListener = retryClickListener;
    return this;
  }

  public final FetchingMediaInfoItemViewModel setReportClickListener(
      View.OnClickListener reportClickListener) {
    onMutation();
    this.reportClickListener = reportClickListener;
    return this;
  }

  public final FetchingMediaInfoItemViewModel setCloseClickListener(
      View.OnClickListener closeClickListener) {
    onMutation();
    this.closeClickListener = closeClickListener;
    return this;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DownloadingMediaInfoItemView object, int model) {
    // Compares against the hash recorded by addWithDebugValidation, so any setter call between
    // adding and binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", model);
  }

  @Override
  public final void handlePostBind(DownloadingMediaInfoItemView dataBindingbinding, int findLastFirst) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", findLastFirst);
    // Runs after bind has copied the fields into the view, so the getters return this model's
    // state. Example: status FETCHING_MEDIA_INFO shows the progress bar and its label and hides
    // the error text, close, retry, report and divider.
    boolean fetching = dataBindingbinding.getMediaItemUiState().status == DownloadMediaStatus.FETCHING_MEDIA_INFO;
    dataBindingbinding.binding.progressBar.setVisibility(fetching ? View.VISIBLE : View.GONE);
    dataBindingbinding.binding.progressBar.invalidate();
    dataBindingbinding.binding.labelProgressBar.setVisibility(fetching ? View.VISIBLE : View.GONE);
    dataBindingbinding.binding.downloadUrl.setText(dataBindingbinding.getMediaItemUiState().urlInfo.getUrl());
    boolean failed = dataBindingbinding.getMediaItemUiState().status == DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR;
    // Retry and report are offered for fetch errors other than a private video.
    boolean showActions;
    if (failed) {
      MediaErrorInfo error = dataBindingbinding.getMediaItemUiState().error;
      Boolean privateVideo;
      if (error != null) {
        Integer messageRes = error.getMessageRes();
        privateVideo = messageRes != null && messageRes.intValue() == R.string.error_download_private_video_message;
      } else {
        privateVideo = null;
      }
      // A failure with a null error leaves privateVideo null and still shows the actions. Only a
      // message resource equal to the private-video string hides them.
      showActions = !Boolean.TRUE.equals(privateVideo);
    } else {
      showActions = false;
    }
    dataBindingbinding.binding.errorInfo.setVisibility(failed ? View.VISIBLE : View.GONE);
    MediaErrorInfo errorInfo = dataBindingbinding.getMediaItemUiState().error;
    // If the error or its message resource is null, the error text keeps whatever it held before.
    if (errorInfo != null) {
      Integer messageRes = errorInfo.getMessageRes();
      if (messageRes != null) {
        dataBindingbinding.binding.errorInfo.setText(messageRes.intValue());
      }
    }
    dataBindingbinding.binding.retryButton.setVisibility(showActions ? View.VISIBLE : View.GONE);
    // Listeners are attached even while the buttons are hidden.
    dataBindingbinding.binding.retryButton.setOnClickListener(dataBindingbinding.retryClickListener);
    dataBindingbinding.binding.reportButton.setVisibility(showActions ? View.VISIBLE : View.GONE);
    dataBindingbinding.binding.reportButton.setOnClickListener(dataBindingbinding.reportClickListener);
    dataBindingbinding.binding.divider.setVisibility(showActions ? View.VISIBLE : View.GONE);
    // Close shows for every fetch error, including a private video, while retry and report do not.
    dataBindingbinding.binding.close.setVisibility(failed ? View.VISIBLE : View.GONE);
    dataBindingbinding.binding.close.setOnClickListener(dataBindingbinding.closeClickListener);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is already added, so a missing state fails during the
    // controller's build.
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setMediaItemUiState");
    }
  }

  @Override
  public final void bind(DownloadingMediaInfoItemView viewToBind) {
    viewToBind.setRetryClickListener(retryClickListener);
    viewToBind.setCloseClickListener(closeClickListener);
    viewToBind.setMediaItemUiState(mediaItemUiState);
    viewToBind.setReportClickListener(reportClickListener);
  }

  @Override
  public final void bind(DownloadingMediaInfoItemView viewToBind, EpoxyModel<?> previousModelErased) {
    // A previous model of another type may have left any values on the reused view, so every field
    // is pushed.
    if (!(previousModelErased instanceof FetchingMediaInfoItemViewModel)) {
      viewToBind.setRetryClickListener(retryClickListener);
      viewToBind.setCloseClickListener(closeClickListener);
      viewToBind.setMediaItemUiState(mediaItemUiState);
      viewToBind.setReportClickListener(reportClickListener);
      return;
    }
    FetchingMediaInfoItemViewModel that = (FetchingMediaInfoItemViewModel) previousModelErased;
    // Listeners are compared only by nullness, so replacing one non-null listener with another is
    // not pushed to the view. equals uses the same rule.
    if ((retryClickListener == null) != (that.retryClickListener == null)) {
      viewToBind.setRetryClickListener(retryClickListener);
    }
    if ((closeClickListener == null) != (that.closeClickListener == null)) {
      viewToBind.setCloseClickListener(closeClickListener);
    }
    if (mediaItemUiState != null ? !mediaItemUiState.equals(that.mediaItemUiState) : that.mediaItemUiState != null) {
      viewToBind.setMediaItemUiState(mediaItemUiState);
    }
    if ((reportClickListener == null) != (that.reportClickListener == null)) {
      viewToBind.setReportClickListener(reportClickListener);
    }
  }

  @Override
  public final void unbind(DownloadingMediaInfoItemView viewToBind) {
    // The state stays on the view. Only the callbacks are dropped, so a recycled view cannot fire
    // this item's actions.
    viewToBind.setRetryClickListener(null);
    viewToBind.setReportClickListener(null);
    viewToBind.setCloseClickListener(null);
  }

  @Override
  public final int getDefaultLayout() {
    // Never reached through getViewType, which returns 0 instead of asking for a layout. The view
    // comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    DownloadingMediaInfoItemView view;
    Context context = parent.getContext();
    // Built in code with no attributes, at full width and with a height that wraps its content.
    view = new DownloadingMediaInfoItemView(context, null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, 
      ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (mediaItemUiState != null ? mediaItemUiState.hashCode() : 0);
    // Each listener adds only 0 or 1, so models with different non-null listeners hash alike,
    // which is consistent with equals.
    result = 31 * result + (retryClickListener != null ? 1 : 0);
    result = 31 * result + (reportClickListener != null ? 1 : 0);
    result = 31 * result + (closeClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FetchingMediaInfoItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FetchingMediaInfoItemViewModel that = (FetchingMediaInfoItemViewModel)o;
    if (mediaItemUiState != null ? !mediaItemUiState.equals(that.mediaItemUiState) : that.mediaItemUiState != null) {
      return false;
    }
    if ((retryClickListener == null) != (that.retryClickListener == null)) {
      return false;
    }
    if ((reportClickListener == null) != (that.reportClickListener == null)) {
      return false;
    }
    if ((closeClickListener == null) != (that.closeClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return new StringBuilder("FetchingMediaInfoItemViewModel_{mediaItemUiState_MediaItemUiState=")
        .append(mediaItemUiState)
        .append(", retryClickListener_OnClickListener=").append(retryClickListener)
        .append(", reportClickListener_OnClickListener=").append(reportClickListener)
        .append(", closeClickListener_OnClickListener=").append(closeClickListener)
        .append("}").append(super.toString()).toString();
  }

  @Override
  public final int getSpanSize(int width, int index, int totalSpanCount) {
    // Returns its first argument, which Epoxy passes as the total span count, so the item fills a
    // whole row.
    return width;
  }

  @Override
  public final int getViewType() {
    // 0 lets Epoxy assign a view type from the model class rather than from a layout resource.
    return 0;
  }

  @Override
  public final EpoxyModel id(long id) {
    return super.id(id);
  }

  public final FetchingMediaInfoItemViewModel setLayout() {
    // Every model given this call gets the same fixed id, so one controller should hold at most
    // one such model.
    id("fetching_media_info_item_view");
    return this;
  }
}
