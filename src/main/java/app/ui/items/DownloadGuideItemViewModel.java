/*
 * Epoxy model for one DownloadGuideItemView row, built in code rather than from a layout resource.
 * Setters record the media source and pro flag and call onMutation. bind copies them onto the
 * view: in full on a first bind, and only the changed fields when diffed against an earlier model
 * of this class. handlePostBind then draws the guide steps from the view's copies. addTo refuses a
 * model whose media source was never set.
 */
package app.ui.items;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.DownloadGuidelineView;

import java.util.BitSet;

import app.ui.common.ThemeUtils;

public final class DownloadGuideItemViewModel extends EpoxyModel
      implements GeneratedModel<DownloadGuideItemView> {

  /**
   * Bit 0 is set by setMediaSource and checked in addTo to enforce that a media source was
   * supplied.
   */
  public final BitSet mediaSourceSet = new BitSet(2);
  public MediaSource mediaSource;
  public boolean pro = false;

  public DownloadGuideItemViewModel() {
  }

  /**
   * Uses the fixed id guide_item, so every model built this way carries the same id.
   */
  public final DownloadGuideItemViewModel withGuideItemId() {
    id("guide_item");
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // Views come from buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    View view = new DownloadGuideItemView(parent.getContext());
    // Full width and content height, so the guide fills the row horizontally and sizes to its
    // steps.
    view.setLayoutParams(
        new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void handlePostBind(DownloadGuideItemView object, int position) {
    DownloadGuideItemView view = (DownloadGuideItemView) object;
    // Runs after bind has copied the fields, so populateSteps sees the current media source and
    // pro flag, along with the theme's uiTextColorPrimary resolved from the view's context.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    ((DownloadGuidelineView) view.binding.guideView)
        .populateSteps(view.getMediaSource(), view.pro,
            ThemeUtils.getThemeColor(view.getContext(), R.attr.uiTextColorPrimary));
  }

  @Override
  public final void unbind(Object view) {
    DownloadGuideItemView castedView = (DownloadGuideItemView) view;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DownloadGuideItemView view, int position) {
    DownloadGuideItemView castedView = (DownloadGuideItemView) view;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The check comes after adding, so a model without a media source still throws
    // IllegalStateException here.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!mediaSourceSet.get(0)) {
      throw new IllegalStateException("A value is required for setMediaSource");
    }
  }

  @Override
  public final void bind(Object object, EpoxyModel previousModel) {
    DownloadGuideItemView view = (DownloadGuideItemView) object;
    // A null or differently typed previous model gets a full copy. Otherwise only differing fields
    // are written: for example, the same media source with pro going from false to true calls only
    // setPro.
    if (!(previousModel instanceof DownloadGuideItemViewModel)) {
      view.setMediaSource(mediaSource);
      view.setPro(pro);
      return;
    }

    DownloadGuideItemViewModel that = (DownloadGuideItemViewModel) previousModel;
    if (mediaSource != null ? !mediaSource.equals(that.mediaSource) : that.mediaSource != null) {
      view.setMediaSource(mediaSource);
    }
    if (pro != that.pro) {
      view.setPro(pro);
    }
  }

  @Override
  public final void bind(Object object) {
    DownloadGuideItemView view = (DownloadGuideItemView) object;
    view.setMediaSource(mediaSource);
    view.setPro(pro);
  }

  public final DownloadGuideItemViewModel setMediaSource(MediaSource mediaSource) {
    // Null is rejected, so once bit 0 is set, mediaSource is non-null.
    if (mediaSource == null) {
      throw new IllegalArgumentException("mediaSource cannot be null");
    }
    this.mediaSourceSet.set(0);
    onMutation();
    this.mediaSource = mediaSource;
    return this;
  }

  public final DownloadGuideItemViewModel setPro(boolean pro) {
    onMutation();
    this.pro = pro;
    return this;
  }

  @Override
  public final int getSpanSize(int width, int height, int position) {
    // Returns the whole span count passed in, so the item always spans the full grid width.
    return width;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final EpoxyModel id(long id) {
    return super.id(id);
  }

  @Override
  public final String toString() {
    return "DownloadGuideItemViewModel_{"
        + "mediaSource_MediaSource=" + mediaSource
        + ", pro_Boolean=" + pro
        + "}"
        + super.toString();
  }

  @Override
  public final int hashCode() {
    // Each zero term only multiplies the running value by 31. The real inputs are the super hash,
    // mediaSource and pro, the same state that equals compares.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (mediaSource != null ? mediaSource.hashCode() : 0);
    result = 31 * result + (pro ? 1 : 0);
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DownloadGuideItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    DownloadGuideItemViewModel that = (DownloadGuideItemViewModel) o;
    if (mediaSource != null ? !mediaSource.equals(that.mediaSource) : that.mediaSource != null) {
      return false;
    }
    if (pro != that.pro) {
      return false;
    }
    return true;
  }

}
