/*
 * Inflates the download guide layout into this FrameLayout and keeps the media source and pro flag
 * that DownloadGuideItemViewModel copies in during bind; the model's handlePostBind then reads
 * them to fill in the guide steps.
 */
package app.ui.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.DownloadGuidelineView;

import androidx.viewbinding.ViewBindings;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.DownloadGuideItemViewBinding;

public final class DownloadGuideItemView extends FrameLayout {

    public final DownloadGuideItemViewBinding binding;

    public DownloadGuideItemView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.download_guide_item_view, this);

        // Only guideView is checked. If the inflated layout lacks it, construction fails with a
        // NullPointerException naming that resource, so binding is never left unset.
        DownloadGuidelineView guideView = (DownloadGuidelineView)
        ViewBindings.findChildViewById(this, R.id.guideView);
        if (guideView == null) {
            String resourceName = getResources().getResourceName(R.id.guideView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = DownloadGuideItemViewBinding.bind(this);
    }

    /**
     * Plain holder: changing it does not redraw the guide until the model's handlePostBind runs
     * again.
     */
    public boolean pro;

    public MediaSource mediaSource;

    public final MediaSource getMediaSource() {
        return mediaSource;
    }

    public final void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public final void setPro(boolean pro) {
        this.pro = pro;
    }
}
