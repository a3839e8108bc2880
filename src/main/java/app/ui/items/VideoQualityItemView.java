/*
 * Renders one video-quality row. The constructor inflates the row layout into this
 * ConstraintLayout, confirms that the download button and quality text views exist, and keeps a
 * view binding to them. The quality item and download listener are plain fields that
 * VideoQualityItemModel sets in bind and reads back in handlePostBind.
 */
package app.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import kotlin.jvm.internal.Intrinsics;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.VideoQualityItemViewBinding;

public final class VideoQualityItemView extends ConstraintLayout {
    /**
     * Assigned only after both child views are found; otherwise the constructor throws.
     */
    public final VideoQualityItemViewBinding binding;
    public OnClickListener downloadButtonClickListener;
    public VideoQualityItem videoQualityItem;

    public final OnClickListener getDownloadButtonClickListener() {
        return this.downloadButtonClickListener;
    }

    /**
     * Throws if called before setVideoQualityItem; handlePostBind avoids this by running after
     * bind.
     */
    public final VideoQualityItem getVideoQualityItem() {
        VideoQualityItem videoQualityItem = this.videoQualityItem;
        if (videoQualityItem != null) {
            return videoQualityItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoQualityItem");
        throw null;
    }

    public final void setDownloadButtonClickListener(OnClickListener onClickListener) {
        this.downloadButtonClickListener = onClickListener;
    }

    public final void setVideoQualityItem(VideoQualityItem videoQualityItem) {
        // Null is rejected, so once set, the item stays non-null.
        Intrinsics.checkNotNullParameter(videoQualityItem, "<set-?>");
        this.videoQualityItem = videoQualityItem;
    }

    public VideoQualityItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.video_quality_item_view, this);
        // i always holds the ID being looked up, so a missing view can be named in the error.
        int i = R.id.download_button;
        // The quality view is looked up only after the download button is found, so the exception
        // names the first view that is missing.
        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.download_button);
        if (textView != null) {
            i = R.id.quality;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.quality);
            if (textView2 != null) {
                this.binding = VideoQualityItemViewBinding.bind(this);
                return;
            }
        }
        // Converts the numeric ID into its resource name for the exception message.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
