/*
 * Inflates the downloading media info layout into this ConstraintLayout, confirms that its nine
 * required child views exist, and stores a MediaItemUiState plus close, retry and report click
 * listeners. Nothing in this class pushes those values onto the child views; they are plain fields
 * with getters and setters for other code to read and apply.
 */
package app.ui.items;

import app.home.MediaItemUiState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.DownloadingMediaInfoItemViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DownloadingMediaInfoItemView extends ConstraintLayout {

    public final DownloadingMediaInfoItemViewBinding binding;

    public DownloadingMediaInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.downloading_media_info_item_view, this);

        // viewId tracks the id about to be looked up, so the exception names the first missing
        // view. The order is close, divider, download_url, error_info, label_progress_bar,
        // progress_bar, progress_bar_layout, report_button, retry_button. If error_info is
        // missing, the first three pass, the message names error_info, and later views are not
        // checked.
        int viewId = R.id.close;
        ImageView close = (ImageView) ViewBindings.findChildViewById(this, R.id.close);
        if (close != null) {
            viewId = R.id.divider;
            View divider = ViewBindings.findChildViewById(this, R.id.divider);
            if (divider != null) {
                viewId = R.id.download_url;
                TextView downloadUrl = (TextView) ViewBindings.findChildViewById(this, R.id.download_url);
                if (downloadUrl != null) {
                    viewId = R.id.error_info;
                    TextView errorInfo = (TextView) ViewBindings.findChildViewById(this, R.id.error_info);
                    if (errorInfo != null) {
                        viewId = R.id.label_progress_bar;
                        TextView labelProgressBar = (TextView) ViewBindings.findChildViewById(this, R.id.label_progress_bar);
                        if (labelProgressBar != null) {
                            viewId = R.id.progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(this, R.id.progress_bar);
                            if (progressBar != null) {
                                viewId = R.id.progress_bar_layout;
                                ConstraintLayout progressBarLayout =
                                        (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.progress_bar_layout);
                                if (progressBarLayout != null) {
                                    viewId = R.id.report_button;
                                    AppCompatTextView reportButton =
                                            (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.report_button);
                                    if (reportButton != null) {
                                        viewId = R.id.retry_button;
                                        AppCompatTextView retryButton =
                                                (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.retry_button);
                                        if (retryButton != null) {
                                            // Assigned only after all nine lookups succeed. Every
                                            // other path falls through to the throw, so a
                                            // constructed view always has a binding.
                                            binding =
                                                    DownloadingMediaInfoItemViewBinding.bind(this);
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
        // getResourceName turns the failing id into its full resource name for the message.
        String resourceName = getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Null until setMediaItemUiState is called; the getter returns it unchanged.
     */
    public MediaItemUiState mediaItemUiState;

    /**
     * May be null. These setters only store the listener and do not attach it to any view.
     */
    public View.OnClickListener closeClickListener;

    public View.OnClickListener retryClickListener;

    public View.OnClickListener reportClickListener;

    public final MediaItemUiState getMediaItemUiState() {
        return mediaItemUiState;
    }

    public final void setMediaItemUiState(MediaItemUiState mediaItemUiState) {
        this.mediaItemUiState = mediaItemUiState;
    }

    public final View.OnClickListener getCloseClickListener() {
        return closeClickListener;
    }

    public final void setCloseClickListener(View.OnClickListener onClickListener) {
        this.closeClickListener = onClickListener;
    }

    public final View.OnClickListener getRetryClickListener() {
        return retryClickListener;
    }

    public final void setRetryClickListener(View.OnClickListener onClickListener) {
        this.retryClickListener = onClickListener;
    }

    public final View.OnClickListener getReportClickListener() {
        return reportClickListener;
    }

    public final void setReportClickListener(View.OnClickListener onClickListener) {
        this.reportClickListener = onClickListener;
    }
}
