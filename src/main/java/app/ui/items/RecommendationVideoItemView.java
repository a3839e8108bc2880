/*
 * Renders a recommended-video card. The constructor inflates the card layout into this
 * ConstraintLayout, checks that the author icon, author name, thumbnail and video name views
 * exist, and keeps a view binding to them. The video and click listener are plain fields that
 * RecommendationVideoItemModel sets during bind and reads back in handlePostBind to fill the child
 * views.
 */
package app.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.RecommendationVideoItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationVideoItemView extends ConstraintLayout {
    /**
     * Assigned only after all four child views are found; if one is missing, the constructor
     * throws instead.
     */
    public final RecommendationVideoItemViewBinding binding;
    public OnClickListener clickListener;
    public RecommendationVideo video;

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws if read before setVideo has been called, which is why handlePostBind depends on bind
     * having run first.
     */
    public final RecommendationVideo getVideo() {
        RecommendationVideo recommendationVideo = this.video;
        if (recommendationVideo != null) {
            return recommendationVideo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("video");
        throw null;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setVideo(RecommendationVideo recommendationVideo) {
        // Rejects null, so once the field is set it never returns to null.
        Intrinsics.checkNotNullParameter(recommendationVideo, "<set-?>");
        this.video = recommendationVideo;
    }

    public RecommendationVideoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.recommendation_video_item_view, this);
        // i always holds the ID being looked up, so a missing view can be named in the error.
        int i = R.id.author_icon;
        // Each lookup runs only if the one before it succeeded, so the error always names the
        // first missing view.
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.author_icon);
        if (shapeableImageView != null) {
            i = R.id.author_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.author_name);
            if (textView != null) {
                i = R.id.thumbnail;
                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.thumbnail);
                if (shapeableImageView2 != null) {
                    i = R.id.video_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.video_name);
                    if (textView2 != null) {
                        this.binding = RecommendationVideoItemViewBinding.bind(this);
                        return;
                    }
                }
            }
        }
        // Converts the numeric ID into its resource name for the exception message.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
