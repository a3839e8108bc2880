/*
 * Inflates the downloaded-item action layout into this ConstraintLayout, verifies that its four
 * buttons exist, and stores two visibility flags and four click listeners that
 * DownloadedActionItemViewModel sets. The view applies none of them itself; the model's
 * handlePostBind reads the fields and pushes them onto the bound buttons.
 */
package app.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.DownloadedActionItemViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DownloadedActionItemView extends ConstraintLayout {

    public final DownloadedActionItemViewBinding binding;

    public DownloadedActionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.downloaded_action_item_view, this);

        // viewId always holds the id being looked up next, so when a lookup fails the exception
        // names that view. Checks run in the order download_other_video_button, play_button,
        // redownload, share_button; if play_button is missing, the message names play_button and
        // redownload is never checked.
        int viewId = R.id.download_other_video_button;
        TextView downloadOtherVideoButton =
                (TextView) ViewBindings.findChildViewById(this, R.id.download_other_video_button);
        if (downloadOtherVideoButton != null) {
            viewId = R.id.play_button;
            AppCompatTextView playButton = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.play_button);
            if (playButton != null) {
                viewId = R.id.redownload;
                TextView redownload = (TextView) ViewBindings.findChildViewById(this, R.id.redownload);
                if (redownload != null) {
                    viewId = R.id.share_button;
                    AppCompatTextView shareButton =
                            (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.share_button);
                    if (shareButton != null) {
                        // Reached only when all four lookups succeed. Every other path ends in the
                        // throw below, which keeps the final binding assigned on each path that
                        // returns.
                        binding =
                                DownloadedActionItemViewBinding.bind(this);
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Read by the model's handlePostBind: true shows the button, false sets it GONE.
     */
    public boolean downloadOtherVideoButtonVisible;

    public boolean reDownloadButtonVisible;

    /**
     * May be null, which handlePostBind passes straight to setOnClickListener. The model's unbind
     * sets these four fields to null.
     */
    public View.OnClickListener playButtonClickListener;

    public View.OnClickListener shareButtonClickListener;

    public View.OnClickListener downloadOtherVideoClickListener;

    public View.OnClickListener redownloadClickListener;

    public final void setDownloadOtherVideoButtonVisible(boolean downloadOtherVideoButtonVisible) {
        this.downloadOtherVideoButtonVisible = downloadOtherVideoButtonVisible;
    }

    public final void setReDownloadButtonVisible(boolean reDownloadButtonVisible) {
        this.reDownloadButtonVisible = reDownloadButtonVisible;
    }

    public final View.OnClickListener getPlayButtonClickListener() {
        return playButtonClickListener;
    }

    public final void setPlayButtonClickListener(View.OnClickListener onClickListener) {
        this.playButtonClickListener = onClickListener;
    }

    public final View.OnClickListener getShareButtonClickListener() {
        return shareButtonClickListener;
    }

    public final void setShareButtonClickListener(View.OnClickListener onClickListener) {
        this.shareButtonClickListener = onClickListener;
    }

    public final View.OnClickListener getDownloadOtherVideoClickListener() {
        return downloadOtherVideoClickListener;
    }

    public final void setDownloadOtherVideoClickListener(View.OnClickListener onClickListener) {
        this.downloadOtherVideoClickListener = onClickListener;
    }

    public final View.OnClickListener getRedownloadClickListener() {
        return redownloadClickListener;
    }

    public final void setRedownloadClickListener(View.OnClickListener onClickListener) {
        this.redownloadClickListener = onClickListener;
    }
}
