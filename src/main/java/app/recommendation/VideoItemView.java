/*
 * Row view for one recommended video. The constructor inflates the item layout into itself and
 * checks that the icon, install and title children exist. It then binds them and sets a rounded
 * ripple background. The video and click listener are plain holders: VideoItemViewModel fills them
 * in bind and reads them in handlePostBind to draw the row.
 */
package app.recommendation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import kotlin.jvm.internal.Intrinsics;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.VideoItemViewBinding;

import androidx.viewbinding.ViewBindings;

public final class VideoItemView extends ConstraintLayout {
    public RecommendationVideo video;
    /**
     * Not attached to the view here. VideoItemViewModel.handlePostBind passes it to
     * setOnClickListener.
     */
    public View.OnClickListener clickListener;
    public final VideoItemViewBinding binding;
    
    public VideoItemView(final Context context, final AttributeSet set) {
        super(context, set);
        LayoutInflater.from(context).inflate(R.layout.video_item_view, this);
        // Tracks the view being looked up so a missing one can be reported.
        int id = R.id.icon;
        final ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.icon);
        // The checks are nested so that id names the first missing child. For example, with icon
        // present and install absent, id is R.id.install and the message names that resource.
        if (icon != null) {
            id = R.id.install;
            final TextView install = (TextView) ViewBindings.findChildViewById(this, R.id.install);
            if (install != null) {
                id = R.id.title;
                final TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                if (title != null) {
                    this.binding = VideoItemViewBinding.bind(this);
                    this.setBackgroundResource(R.drawable.ripple_rounded_background);
                    return;
                }
            }
        }
        final String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }
    
    /**
     * Throws the uninitialized-property exception if setVideo has not run, so reading the video
     * before the model binds fails.
     */
    public final RecommendationVideo getVideo() {
        final RecommendationVideo video = this.video;
        if (video != null) {
            return video;
        }
        Intrinsics.throwUninitializedPropertyAccessException("video");
        throw null;
    }
    
    public final void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    public final void setVideo(final RecommendationVideo video) {
        // Rejects null, so binding a model whose video is null fails here.
        Intrinsics.checkNotNullParameter((Object)video, "<set-?>");
        this.video = video;
    }
}
