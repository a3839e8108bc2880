/*
 * Describes one Epoxy list row for a download in progress, with pause and cancel buttons, a
 * progress bar and an item counter. Chainable setters record the row's state and call onMutation,
 * and addTo rejects the model unless a MediaItemUiState was set. On bind, the fields are copied
 * onto a MediaDownloadingActionView: all of them on a first bind, or only the changed ones when
 * diffing against a previous model of this type. handlePostBind then reads those values back from
 * the view to draw the title, buttons, bar and counter. equals and hashCode decide when Epoxy must
 * rebind, and unbind detaches the button listeners.
 */
package app.ui.items;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;
import androidx.core.content.ContextCompat;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.snaptik.tt.downloader.nologo.nowatermark.R;

import java.util.BitSet;

import app.home.MediaItemUiState;
import app.ui.common.ThemeUtils;

public final class MediaDownloadingActionItemViewModel extends EpoxyModel implements GeneratedModel<MediaDownloadingActionView> {
    /**
     * This is the one required value: addTo throws unless setMediaItemUiState has run. bind
     * forwards it to the view only when it differs, by equals, from the previous model's value.
     */
    public MediaItemUiState mediaItemUiState;

    // Bit 4 marks that mediaItemUiState has been assigned.
    public final BitSet assignedAttributes = new BitSet(7);

    /**
     * Selects the layout handlePostBind draws. When true, the row shows the paused title, the
     * resume label, the download icon and a fixed blue text color. When false, it shows the
     * percentage title, the pause label and icon, and the theme hint color.
     */
    public boolean paused = false;

    /**
     * The percentage used for both the title text and the progress bar. It is passed through as
     * given, with no clamping to 0..100 here.
     */
    public int progress = 0;

    /**
     * Combined with totalItemCount to build the counter text: 3 and 5 give "3/5".
     */
    public int downloadedItemCount = 0;
    /**
     * equals, hashCode and bind compare these listeners only by whether they are null. Replacing
     * one non-null listener with another therefore does not count as a change.
     */
    public WrappedEpoxyModelClickListener pauseButtonClickListener = null;
    public WrappedEpoxyModelClickListener cancelButtonClickListener = null;

    /**
     * The counter is visible only when this is above 1, so a single-item download shows no "1/1".
     */
    public int totalItemCount = 0;

    /**
     * Each setter calls onMutation before writing, so Epoxy can detect a change made after the
     * model was added. Each returns this for chaining.
     */
    public final MediaDownloadingActionItemViewModel setPaused(boolean z) {
        onMutation();
        this.paused = z;
        return this;
    }

    public final MediaDownloadingActionItemViewModel setProgress(int i) {
        onMutation();
        this.progress = i;
        return this;
    }

    public final MediaDownloadingActionItemViewModel setTotalItemCount(int i) {
        onMutation();
        this.totalItemCount = i;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MediaDownloadingActionView obj, int i) {
        // Runs before binding and checks that the model's state still matches what was recorded
        // when it was added, catching setter calls made in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(MediaDownloadingActionView obj, int i) {
        // Draws from the values that bind just stored on the view, not from this model's fields,
        // so it depends on bind or bindView having run first.
        MediaDownloadingActionView mediaDownloadingActionView = (MediaDownloadingActionView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Listeners are re-attached on every bind because unbind sets the view's listeners back to
        // null.
        mediaDownloadingActionView.binding.pauseButton.setOnClickListener(mediaDownloadingActionView.pauseButtonClickListener);
        mediaDownloadingActionView.binding.cancelButton.setOnClickListener(mediaDownloadingActionView.cancelButtonClickListener);
        if (mediaDownloadingActionView.paused) {
            mediaDownloadingActionView.binding.downloadProgressTitle.setText(R.string.cw_pause);
            mediaDownloadingActionView.binding.pauseButton.setText(R.string.cw_resume);
            mediaDownloadingActionView.binding.pauseButton.setCompoundDrawablesWithIntrinsicBounds((int) R.drawable.ic_file_download_black_24dp, 0, 0, 0);
            mediaDownloadingActionView.binding.pauseButton.setTextColor(ContextCompat.getColor(mediaDownloadingActionView.getContext(), R.color.dodger_blue));
        } else {
            // Running state: a progress of 42 gives the title "Downloading: 42%".
            mediaDownloadingActionView.binding.downloadProgressTitle.setText(new StringBuilder("Downloading: ").append(mediaDownloadingActionView.progress).append('%').toString());
            mediaDownloadingActionView.binding.pauseButton.setText(R.string.cw_pause);
            mediaDownloadingActionView.binding.pauseButton.setCompoundDrawablesWithIntrinsicBounds((int) R.drawable.ic_pause_circle_outline_black_24dp, 0, 0, 0);
            TextView pauseButton = mediaDownloadingActionView.binding.pauseButton;
            Context context = mediaDownloadingActionView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The running color comes from a theme attribute, so it follows the current theme. The
            // paused branch uses a fixed color resource instead.
            pauseButton.setTextColor(ThemeUtils.getThemeColor(context, R.attr.uiTextColorHint));
        }
        mediaDownloadingActionView.binding.downloadProgress.setProgress(mediaDownloadingActionView.progress);
        TextView textView = mediaDownloadingActionView.binding.numberDownloadedItem;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.numberDownloadedItem");
        // With a totalItemCount of 5 the counter shows; with 1 or 0 it is removed from layout.
        boolean z = mediaDownloadingActionView.totalItemCount > 1;
        // 0 and 8 are View.VISIBLE and View.GONE.
        textView.setVisibility(z ? 0 : 8);
        // The text is updated even while the counter is hidden, so it is already current once the
        // total rises above 1.
        mediaDownloadingActionView.binding.numberDownloadedItem.setText(mediaDownloadingActionView.downloadedItemCount + "/" + mediaDownloadingActionView.totalItemCount);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The required-value check runs only after the model has been handed to the controller, so
        // a missing MediaItemUiState throws after the add has been attempted.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(4)) {
            throw new IllegalStateException("A value is required for setMediaItemUiState");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        MediaDownloadingActionView mediaDownloadingActionView = (MediaDownloadingActionView) obj;
        // With no comparable previous model, every field is pushed through bindView.
        if (!(previousModel instanceof MediaDownloadingActionItemViewModel)) {
            bindView(mediaDownloadingActionView);
            return;
        }
        MediaDownloadingActionItemViewModel mediaDownloadingActionItemViewModel = (MediaDownloadingActionItemViewModel) previousModel;
        WrappedEpoxyModelClickListener cancelListener = this.cancelButtonClickListener;
        // The view's listener is replaced only when exactly one side is null. A listener that
        // merely changed identity is not re-set on this path.
        if ((cancelListener == null) != (mediaDownloadingActionItemViewModel.cancelButtonClickListener == null)) {
            mediaDownloadingActionView.setCancelButtonClickListener(cancelListener);
        }
        boolean z = this.paused;
        if (z != mediaDownloadingActionItemViewModel.paused) {
            mediaDownloadingActionView.setPaused(z);
        }
        int i = this.progress;
        if (i != mediaDownloadingActionItemViewModel.progress) {
            mediaDownloadingActionView.setProgress(i);
        }
        WrappedEpoxyModelClickListener pauseListener = this.pauseButtonClickListener;
        if ((pauseListener == null) != (mediaDownloadingActionItemViewModel.pauseButtonClickListener == null)) {
            mediaDownloadingActionView.setPauseButtonClickListener(pauseListener);
        }
        MediaItemUiState mediaItemUiState2 = this.mediaItemUiState;
        // This is a null-safe comparison: null against null counts as unchanged, and null against
        // a value counts as changed.
        if (mediaItemUiState2 != null ? !mediaItemUiState2.equals(mediaDownloadingActionItemViewModel.mediaItemUiState) : mediaDownloadingActionItemViewModel.mediaItemUiState != null) {
            mediaDownloadingActionView.setMediaItemUiState(this.mediaItemUiState);
        }
        int i2 = this.downloadedItemCount;
        if (i2 != mediaDownloadingActionItemViewModel.downloadedItemCount) {
            mediaDownloadingActionView.setDownloadedItemCount(i2);
        }
        int i3 = this.totalItemCount;
        if (i3 != mediaDownloadingActionItemViewModel.totalItemCount) {
            mediaDownloadingActionView.setTotalItemCount(i3);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaDownloadingActionItemViewModel)) {
            return false;
        }
        // super.equals covers the base model state, such as the id, before the row's own fields
        // are compared.
        if (!super.equals(obj)) {
            return false;
        }
        MediaDownloadingActionItemViewModel mediaDownloadingActionItemViewModel = (MediaDownloadingActionItemViewModel) obj;
        mediaDownloadingActionItemViewModel.getClass();
        if (this.paused != mediaDownloadingActionItemViewModel.paused) {
            return false;
        }
        if (this.progress != mediaDownloadingActionItemViewModel.progress) {
            return false;
        }
        if (this.totalItemCount != mediaDownloadingActionItemViewModel.totalItemCount) {
            return false;
        }
        if (this.downloadedItemCount != mediaDownloadingActionItemViewModel.downloadedItemCount) {
            return false;
        }
        MediaItemUiState mediaItemUiState2 = this.mediaItemUiState;
        if (mediaItemUiState2 != null ? !mediaItemUiState2.equals(mediaDownloadingActionItemViewModel.mediaItemUiState) : mediaDownloadingActionItemViewModel.mediaItemUiState != null) {
            return false;
        }
        // Listeners are compared only by presence, consistent with bind and hashCode.
        if ((this.pauseButtonClickListener == null) != (mediaDownloadingActionItemViewModel.pauseButtonClickListener == null)) {
            return false;
        }
        if ((this.cancelButtonClickListener == null) == (mediaDownloadingActionItemViewModel.cancelButtonClickListener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final void bind(Object obj) {
        bindView((MediaDownloadingActionView) obj);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        MediaDownloadingActionView mediaDownloadingActionView = new MediaDownloadingActionView(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row spans the full width, and its
        // height comes from its content.
        mediaDownloadingActionView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return mediaDownloadingActionView;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, with each listener counted as 1 or 0 by presence, so
        // models that are equal also hash equally.
        int hashCode = ((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.paused ? 1 : 0)) * 31 + this.progress) * 31 + this.totalItemCount) * 31 + this.downloadedItemCount) * 31;
        MediaItemUiState mediaItemUiState2 = this.mediaItemUiState;
        return ((hashCode + (mediaItemUiState2 != null ? mediaItemUiState2.hashCode() : 0)) * 31 + (this.pauseButtonClickListener != null ? 1 : 0)) * 31 + (this.cancelButtonClickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is built in code by buildView, so asking for a layout resource is treated as an
        // error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the first argument, which Epoxy passes as the total span count, so the row fills
        // a whole grid row.
        return i;
    }

    @Override
    public final EpoxyModel id(long id) {
        return super.id(id);
    }

    @Override
    public final void unbind(Object obj) {
        // Clears both listeners so a recycled view holds no click handlers from this model.
        MediaDownloadingActionView mediaDownloadingActionView = (MediaDownloadingActionView) obj;
        mediaDownloadingActionView.setPauseButtonClickListener(null);
        mediaDownloadingActionView.setCancelButtonClickListener(null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MediaDownloadingActionItemViewModel_{paused_Boolean=");
        sb.append(this.paused);
        sb.append(", progress_Int=");
        sb.append(this.progress);
        sb.append(", totalItemCount_Int=");
        sb.append(this.totalItemCount);
        sb.append(", downloadedItemCount_Int=");
        sb.append(this.downloadedItemCount);
        sb.append(", mediaItemUiState_MediaItemUiState=");
        sb.append(this.mediaItemUiState);
        sb.append(", pauseButtonClickListener_OnClickListener=");
        sb.append(this.pauseButtonClickListener);
        sb.append(", cancelButtonClickListener_OnClickListener=");
        sb.append(this.cancelButtonClickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * The full copy, used on a first bind or when the previous model is of another type. Rendering
     * happens afterwards in handlePostBind.
     */
    public final void bindView(MediaDownloadingActionView mediaDownloadingActionView) {
        mediaDownloadingActionView.setCancelButtonClickListener(this.cancelButtonClickListener);
        mediaDownloadingActionView.setPaused(this.paused);
        mediaDownloadingActionView.setProgress(this.progress);
        mediaDownloadingActionView.setPauseButtonClickListener(this.pauseButtonClickListener);
        mediaDownloadingActionView.setMediaItemUiState(this.mediaItemUiState);
        mediaDownloadingActionView.setDownloadedItemCount(this.downloadedItemCount);
        mediaDownloadingActionView.setTotalItemCount(this.totalItemCount);
    }

    public final MediaDownloadingActionItemViewModel setCancelButtonClickListener(OnModelClickListener listener) {
        onMutation();
        // A new wrapper is created on every call, even for a null listener. After any call the
        // field is non-null, so it counts as set.
        this.cancelButtonClickListener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public final MediaDownloadingActionItemViewModel setDownloadedItemCount(int i) {
        onMutation();
        this.downloadedItemCount = i;
        return this;
    }

    public final MediaDownloadingActionItemViewModel useDefaultLayout() {
        // Assigns a fixed string id, so every model that uses this method gets the same id.
        id("media_downloading_action_item_view");
        return this;
    }

    public final MediaDownloadingActionItemViewModel setMediaItemUiState(MediaItemUiState mediaItemUiState2) {
        if (mediaItemUiState2 != null) {
            this.assignedAttributes.set(4);
            onMutation();
            this.mediaItemUiState = mediaItemUiState2;
            return this;
        }
        // A null value throws before the assigned bit or the field is touched.
        throw new IllegalArgumentException("mediaItemUiState cannot be null");
    }

    public final MediaDownloadingActionItemViewModel setPauseButtonClickListener(OnModelClickListener listener) {
        onMutation();
        this.pauseButtonClickListener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
