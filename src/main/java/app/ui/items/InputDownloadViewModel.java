/*
 * Supplies an Epoxy list item for InputDownloadView. bind copies the selected tab, URL, loading
 * flag and two function listeners into the view's fields. handlePostBind then restyles the tabs
 * and applies the URL and loading state to the child widgets. equals and hashCode compare data
 * fields by value and listeners by nullness, and the partial rebind relies on the same rules. No
 * field is required, so addTo adds no check beyond Epoxy's debug validation.
 */
package app.ui.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.video.downloader.snapx.domain.model.MediaSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Home input view model
 */
public final class InputDownloadViewModel extends EpoxyModel<InputDownloadView>
    implements GeneratedModel<InputDownloadView> {
  public int selectedPosition;

  public String downloadUrl;

  public boolean loading;

  public Function1<? super MediaSource, Unit> onTabClickListener;

  public Function1<? super String, Unit> pasteButtonClickListener;

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, InputDownloadView object, int model) {
    // Reports any field change made between addTo, where the hash is recorded, and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", model);
  }

  @Override
  public final void handlePostBind(InputDownloadView dataBindingbinding, int findLastFirst) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", findLastFirst);
    // Runs after bind, so updateTabs sees the new selectedPosition.
    dataBindingbinding.updateTabs();
    // Every bind replaces the field's contents with downloadUrl, including anything typed since
    // the last bind.
    dataBindingbinding.binding.downloadUrl.setText(dataBindingbinding.downloadUrl);
    // Example: loading true hides the paste button and shows the progress view; false does the
    // reverse.
    dataBindingbinding.binding.pasteButton.setVisibility(!dataBindingbinding.loading ? View.VISIBLE : View.GONE);
    dataBindingbinding.binding.loadingProgress.setVisibility(!dataBindingbinding.loading ? View.GONE : View.VISIBLE);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash that handlePreBind and handlePostBind check against.
    addWithDebugValidation(controller);
  }

  @Override
  public final void bind(InputDownloadView viewToBind) {
    viewToBind.setPasteButtonClickListener(pasteButtonClickListener);
    viewToBind.setSelectedPosition(selectedPosition);
    viewToBind.setLoading(loading);
    viewToBind.setOnTabClickListener(onTabClickListener);
    viewToBind.setDownloadUrl(downloadUrl);
  }

  @Override
  public final void bind(InputDownloadView viewToBind, EpoxyModel<?> previousModelErased) {
    // Another model type may have left any values on the reused view, so all five fields are
    // pushed.
    if (!(previousModelErased instanceof InputDownloadViewModel)) {
      viewToBind.setPasteButtonClickListener(pasteButtonClickListener);
      viewToBind.setSelectedPosition(selectedPosition);
      viewToBind.setLoading(loading);
      viewToBind.setOnTabClickListener(onTabClickListener);
      viewToBind.setDownloadUrl(downloadUrl);
      return;
    }
    InputDownloadViewModel that = (InputDownloadViewModel) previousModelErased;
    // Listeners are compared only by nullness, so a different non-null listener is not pushed.
    // equals uses the same rule.
    if ((pasteButtonClickListener == null) != (that.pasteButtonClickListener == null)) {
      viewToBind.setPasteButtonClickListener(pasteButtonClickListener);
    }
    if (selectedPosition != that.selectedPosition) {
      viewToBind.setSelectedPosition(selectedPosition);
    }
    if (loading != that.loading) {
      viewToBind.setLoading(loading);
    }
    if ((onTabClickListener == null) != (that.onTabClickListener == null)) {
      viewToBind.setOnTabClickListener(onTabClickListener);
    }
    if (downloadUrl != null ? !downloadUrl.equals(that.downloadUrl) : that.downloadUrl != null) {
      viewToBind.setDownloadUrl(downloadUrl);
    }
  }

  @Override
  public final void unbind(InputDownloadView viewToBind) {
    // Only the listeners are cleared. The tab, URL and loading values stay on the view until the
    // next bind.
    viewToBind.setOnTabClickListener(null);
    viewToBind.setPasteButtonClickListener(null);
  }

  @Override
  public final int getDefaultLayout() {
    // Unused, because getViewType returns 0 and buildView creates the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    InputDownloadView view;
    Context context = parent.getContext();
    view = new InputDownloadView(context);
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
    // Data fields hash by value and listeners as 0 or 1, matching equals.
    result = 31 * result + selectedPosition;
    result = 31 * result + (downloadUrl != null ? downloadUrl.hashCode() : 0);
    result = 31 * result + (loading ? 1 : 0);
    result = 31 * result + (onTabClickListener != null ? 1 : 0);
    result = 31 * result + (pasteButtonClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InputDownloadViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InputDownloadViewModel that = (InputDownloadViewModel)o;
    if (selectedPosition != that.selectedPosition) {
      return false;
    }
    if (downloadUrl != null ? !downloadUrl.equals(that.downloadUrl) : that.downloadUrl != null) {
      return false;
    }
    if (loading != that.loading) {
      return false;
    }
    if ((onTabClickListener == null) != (that.onTabClickListener == null)) {
      return false;
    }
    if ((pasteButtonClickListener == null) != (that.pasteButtonClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // The two listeners are left out of the text.
    return new StringBuilder("InputDownloadViewModel_{selectedPosition_Int=").append(selectedPosition)
        .append(", downloadUrl_String=").append(downloadUrl)
        .append(", loading_Boolean=").append(loading)
        .append("}").append(super.toString()).toString();
  }

  @Override
  public final int getSpanSize(int width, int index, int totalSpanCount) {
    // Returns the first argument, which Epoxy passes as the total span count, so the row spans the
    // full width.
    return width;
  }

  @Override
  public final int getViewType() {
    // 0 lets Epoxy derive a view type from the model class.
    return 0;
  }

  @Override
  public final EpoxyModel id(long id) {
    return super.id(id);
  }
}
