/*
 * Epoxy model for one DownloadedActionItemView row, holding two visibility flags and four click
 * listeners. Each setter calls onMutation before writing and returns the model for chaining. bind
 * copies the state onto the view, either in full through bindTo or, when diffed against an earlier
 * model of this class, only where it changed. handlePostBind then applies the view's copies to the
 * play, share, download-other and redownload buttons, and unbind clears the view's listener
 * fields. Listeners count in equals, hashCode and the diff only by whether they are null.
 */
package app.ui.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;


public final class DownloadedActionItemViewModel extends EpoxyModel
        implements GeneratedModel<DownloadedActionItemView> {

    /**
     * The defaults leave both optional buttons hidden and all listeners null, so addTo needs no
     * required field.
     */
    public boolean downloadOtherVideoButtonVisible = false;

    public boolean reDownloadButtonVisible = false;

    public View.OnClickListener playButtonClickListener = null;

    public View.OnClickListener shareButtonClickListener = null;

    public View.OnClickListener downloadOtherVideoClickListener = null;

    public View.OnClickListener redownloadClickListener = null;

    public DownloadedActionItemViewModel() {
    }

    /**
     * Sets the constant id downloaded_action_item_view, so each model built this way has the same
     * id.
     */
    public final DownloadedActionItemViewModel withLayoutId() {
        id("downloaded_action_item_view");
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
        Context ctx = parent.getContext();
        // Null attributes: the view is built in code, with sizing set by the layout params below.
        View view = new DownloadedActionItemView(ctx, null);
        view.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final void handlePostBind(DownloadedActionItemView object, int position) {
        DownloadedActionItemView view = (DownloadedActionItemView) object;
        // The check runs before any button is touched. Then each listener is set even when null,
        // and each flag picks VISIBLE or GONE, so a hidden button takes no space.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ((AppCompatTextView) view.binding.playButton).setOnClickListener(view.getPlayButtonClickListener());
        ((AppCompatTextView) view.binding.shareButton).setOnClickListener(view.getShareButtonClickListener());
        ((TextView) view.binding.downloadOtherVideoButton).setOnClickListener(view.getDownloadOtherVideoClickListener());
        TextView downloadOtherVideoButton = (TextView) view.binding.downloadOtherVideoButton;
        downloadOtherVideoButton.setVisibility(view.downloadOtherVideoButtonVisible ? View.VISIBLE : View.GONE);
        ((TextView) view.binding.redownload).setOnClickListener(view.getRedownloadClickListener());
        TextView redownload = (TextView) view.binding.redownload;
        redownload.setVisibility(view.reDownloadButtonVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DownloadedActionItemView holder, int position) {
        DownloadedActionItemView castedView = (DownloadedActionItemView) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        DownloadedActionItemView view = (DownloadedActionItemView) object;
        // A null or differently typed previous model means nothing can be diffed, so all six
        // values are copied.
        if (!(previousModel instanceof DownloadedActionItemViewModel)) {
            bindTo(view);
            return;
        }

        DownloadedActionItemViewModel that = (DownloadedActionItemViewModel) previousModel;
        // Each flag is written only when it differs from the previous model's value.
        if (reDownloadButtonVisible != that.reDownloadButtonVisible) {
            view.setReDownloadButtonVisible(reDownloadButtonVisible);
        }
        if (downloadOtherVideoButtonVisible != that.downloadOtherVideoButtonVisible) {
            view.setDownloadOtherVideoButtonVisible(downloadOtherVideoButtonVisible);
        }
        // Listeners are compared only by whether they are null, matching equals and hashCode.
        // Going from null to set, or back, rewrites the field, while swapping one non-null
        // listener for another does not.
        if ((redownloadClickListener == null) != (that.redownloadClickListener == null)) {
            view.setRedownloadClickListener(redownloadClickListener);
        }
        if ((playButtonClickListener == null) != (that.playButtonClickListener == null)) {
            view.setPlayButtonClickListener(playButtonClickListener);
        }
        if ((shareButtonClickListener == null) != (that.shareButtonClickListener == null)) {
            view.setShareButtonClickListener(shareButtonClickListener);
        }
        if ((downloadOtherVideoClickListener == null) != (that.downloadOtherVideoClickListener == null)) {
            view.setDownloadOtherVideoClickListener(downloadOtherVideoClickListener);
        }
    }

    @Override
    public final void bind(Object object) {
        bindTo((DownloadedActionItemView) object);
    }

    /**
     * Copies all six values unconditionally. Used for a first bind and whenever the previous model
     * cannot be compared.
     */
    public final void bindTo(DownloadedActionItemView view) {
        view.setReDownloadButtonVisible(reDownloadButtonVisible);
        view.setDownloadOtherVideoButtonVisible(downloadOtherVideoButtonVisible);
        view.setRedownloadClickListener(redownloadClickListener);
        view.setPlayButtonClickListener(playButtonClickListener);
        view.setShareButtonClickListener(shareButtonClickListener);
        view.setDownloadOtherVideoClickListener(downloadOtherVideoClickListener);
    }

    public final DownloadedActionItemViewModel setReDownloadButtonVisible(boolean reDownloadButtonVisible) {
        // onMutation runs before the write, so a change made after the model was added is caught,
        // in line with the validateStateHasNotChangedSinceAdded checks in the bind hooks.
        onMutation();
        this.reDownloadButtonVisible = reDownloadButtonVisible;
        return this;
    }

    public final DownloadedActionItemViewModel setDownloadOtherVideoButtonVisible(boolean downloadOtherVideoButtonVisible) {
        onMutation();
        this.downloadOtherVideoButtonVisible = downloadOtherVideoButtonVisible;
        return this;
    }

    public final DownloadedActionItemViewModel setPlayButtonClickListener(View.OnClickListener playButtonClickListener) {
        onMutation();
        this.playButtonClickListener = playButtonClickListener;
        return this;
    }

    public final DownloadedActionItemViewModel setShareButtonClickListener(View.OnClickListener shareButtonClickListener) {
        onMutation();
        this.shareButtonClickListener = shareButtonClickListener;
        return this;
    }

    public final DownloadedActionItemViewModel setDownloadOtherVideoClickListener(View.OnClickListener downloadOtherVideoClickListener) {
        onMutation();
        this.downloadOtherVideoClickListener = downloadOtherVideoClickListener;
        return this;
    }

    public final DownloadedActionItemViewModel setRedownloadClickListener(View.OnClickListener redownloadClickListener) {
        onMutation();
        this.redownloadClickListener = redownloadClickListener;
        return this;
    }

    @Override
    public final int getSpanSize(int width, int height, int position) {
        // Returns the full span count given, so the row spans the whole width.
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
        // Prints each field with its type suffix, then the base model's text.
        return "DownloadedActionItemViewModel_{"
                + "downloadOtherVideoButtonVisible_Boolean=" + downloadOtherVideoButtonVisible
                + ", reDownloadButtonVisible_Boolean=" + reDownloadButtonVisible
                + ", playButtonClickListener_OnClickListener=" + playButtonClickListener
                + ", shareButtonClickListener_OnClickListener=" + shareButtonClickListener
                + ", downloadOtherVideoClickListener_OnClickListener=" + downloadOtherVideoClickListener
                + ", redownloadClickListener_OnClickListener=" + redownloadClickListener
                + "}"
                + super.toString();
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Flags add 1 or 0, and each listener adds 1 when set. Two models that differ only in
        // which non-null listener they hold therefore hash alike, and equals also finds them
        // equal.
        result = 31 * result + (downloadOtherVideoButtonVisible ? 1 : 0);
        result = 31 * result + (reDownloadButtonVisible ? 1 : 0);
        result = 31 * result + (playButtonClickListener != null ? 1 : 0);
        result = 31 * result + (shareButtonClickListener != null ? 1 : 0);
        result = 31 * result + (downloadOtherVideoClickListener != null ? 1 : 0);
        result = 31 * result + (redownloadClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DownloadedActionItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        DownloadedActionItemViewModel that = (DownloadedActionItemViewModel) o;
        if (downloadOtherVideoButtonVisible != that.downloadOtherVideoButtonVisible) {
            return false;
        }
        if (reDownloadButtonVisible != that.reDownloadButtonVisible) {
            return false;
        }
        // Same null-only rule as the diff in bind.
        if ((playButtonClickListener == null) != (that.playButtonClickListener == null)) {
            return false;
        }
        if ((shareButtonClickListener == null) != (that.shareButtonClickListener == null)) {
            return false;
        }
        if ((downloadOtherVideoClickListener == null) != (that.downloadOtherVideoClickListener == null)) {
            return false;
        }
        if ((redownloadClickListener == null) != (that.redownloadClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void unbind(Object object) {
        DownloadedActionItemView view = (DownloadedActionItemView) object;
        // Only the view's fields are cleared. Listeners already placed on the buttons stay until
        // the next handlePostBind, and the visibility flags are left as they were.
        view.setPlayButtonClickListener(null);
        view.setShareButtonClickListener(null);
        view.setDownloadOtherVideoClickListener(null);
        view.setRedownloadClickListener(null);
    }

}
