/*
 * Builds a download-status view by inflating its layout into itself and gathering six required
 * children into one binding object, failing at construction if any child is absent. The rest of
 * the class is plain storage, each field read or written through its own accessor: two click
 * listeners, the media item's UI state, a pause flag, a progress value, and downloaded and total
 * item counts. setMediaItemUiState must run before getMediaItemUiState, which throws while that
 * field is null.
 */
package app.ui.items;

import app.signals.ViewBinder;

import app.home.MediaItemUiState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import databinding.MediaDownloadingActionItemViewBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The view is itself the root of the inflated layout, so every child looked up below is one of its
 * own descendants.
 */
public final class MediaDownloadingActionItemView extends ConstraintLayout {

    /**
     * Final and assigned only on the constructor's success path, so any constructed instance holds
     * a binding whose six children were all found.
     */
    public final MediaDownloadingActionItemViewBinding binding;

    public OnClickListener pauseButtonClickListener;

    public OnClickListener cancelButtonClickListener;

    /**
     * Null until set; getMediaItemUiState refuses to return it in that state.
     */
    public MediaItemUiState mediaItemUiState;

    public boolean paused;

    public int progress;

    public int totalItemCount;

    public int downloadedItemCount;

    public MediaDownloadingActionItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to this view, which is why each
        // lookup below searches this.
        layoutInflater.inflate(R.layout.media_downloading_action_item_view, this);

        // Each lookup updates missingId so a missing child can be reported by its resource name.
        int missingId = R.id.cancel_button;
        // The nested checks stop at the first absent child. For example, if download_progress is
        // missing, missingId still holds that id when control falls through to the throw.
        TextView cancelButtonView = (TextView) ViewBinder.findChildViewById(this, R.id.cancel_button);
        if (cancelButtonView != null) {
            missingId = R.id.download_progress;
            ProgressBar downloadProgressBar = (ProgressBar) ViewBinder.findChildViewById(this, R.id.download_progress);
            if (downloadProgressBar != null) {
                missingId = R.id.download_progress_title;
                TextView progressTitleView = (TextView) ViewBinder.findChildViewById(this,
                        R.id.download_progress_title);
                if (progressTitleView != null) {
                    missingId = R.id.downloading_button_divider;
                    View dividerView = ViewBinder.findChildViewById(this, R.id.downloading_button_divider);
                    if (dividerView != null) {
                        missingId = R.id.number_downloaded_item;
                        TextView numberDownloadedView = (TextView) ViewBinder.findChildViewById(this,
                                R.id.number_downloaded_item);
                        if (numberDownloadedView != null) {
                            missingId = R.id.pause_button;
                            TextView pauseButtonView = (TextView) ViewBinder.findChildViewById(this, R.id.pause_button);
                            if (pauseButtonView != null) {
                                binding = new MediaDownloadingActionItemViewBinding(this, cancelButtonView,
                                        downloadProgressBar, progressTitleView, dividerView, numberDownloadedView,
                                        pauseButtonView);
                                // Returning here skips the throw, so the throw is reached only
                                // when one of the lookups returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id into its resource name, so the message names the layout child
        // that is absent.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final OnClickListener getCancelButtonClickListener() {
        return this.cancelButtonClickListener;
    }

    public final int getDownloadedItemCount() {
        return this.downloadedItemCount;
    }

    public final MediaItemUiState getMediaItemUiState() {
        // Acts like a late-initialised property: reading it before setMediaItemUiState throws
        // UninitializedPropertyAccessException rather than returning null.
        MediaItemUiState state = this.mediaItemUiState;
        if (state == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaItemUiState");
        }

        return state;
    }

    public final OnClickListener getPauseButtonClickListener() {
        return this.pauseButtonClickListener;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getTotalItemCount() {
        return this.totalItemCount;
    }

    public final void setCancelButtonClickListener(OnClickListener listener) {
        this.cancelButtonClickListener = listener;
    }

    /**
     * Stored as given; nothing in this class keeps downloadedItemCount within totalItemCount or
     * above zero.
     */
    public final void setDownloadedItemCount(int count) {
        this.downloadedItemCount = count;
    }

    public final void setMediaItemUiState(MediaItemUiState state) {
        this.mediaItemUiState = state;
    }

    public final void setPauseButtonClickListener(OnClickListener listener) {
        this.pauseButtonClickListener = listener;
    }

    /**
     * Only records the flag; no view in binding is changed by this call.
     */
    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Any int is accepted with no range check, so callers decide what scale progress uses.
     */
    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setTotalItemCount(int count) {
        this.totalItemCount = count;
    }
}
