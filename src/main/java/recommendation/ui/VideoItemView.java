/*
 * A list row that inflates the video item layout into itself. It binds the icon, install and title
 * children, and holds the video and click listener that VideoItemViewModel pushes into it. The
 * constructor fails at once if any of the three children is missing.
 */
package recommendation.ui;

import app.signals.ViewBinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import ads.render.VideoItemViewBinding;

import eg.Intrinsics;

public final class VideoItemView extends ConstraintLayout {
    public final VideoItemViewBinding binding;
    public RecommendationVideo video;
    public View.OnClickListener clickListener;

    public VideoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(com.snaptik.tt.downloader.nologo.nowatermark.R.layout.video_item_view, this);

        // Children are looked up in the order icon, install, title. viewId always holds the id of
        // the latest lookup, so the error below names the first missing one.
        int viewId = com.snaptik.tt.downloader.nologo.nowatermark.R.id.icon;
        ShapeableImageView icon = (ShapeableImageView) ViewBinder.findChildViewById(this, viewId);
        if (icon != null) {
            viewId = com.snaptik.tt.downloader.nologo.nowatermark.R.id.install;
            TextView installs = (TextView) ViewBinder.findChildViewById(this, viewId);
            if (installs != null) {
                viewId = com.snaptik.tt.downloader.nologo.nowatermark.R.id.title;
                TextView title = (TextView) ViewBinder.findChildViewById(this, viewId);
                if (title != null) {
                    VideoItemViewBinding binding = new VideoItemViewBinding(this, icon, installs, title);
                    this.binding = binding;

                    // The ripple background is applied only after all three views are found. The
                    // early return skips the error path.
                    this.setBackgroundResource(com.snaptik.tt.downloader.nologo.nowatermark.R.drawable.ripple_rounded_background);
                    return;
                }
            }
        }

        // The resource name of the missing id goes into the exception message.
        String resourceName = getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final RecommendationVideo getVideo() {
        RecommendationVideo video = this.video;
        // Throws if setVideo has not run yet, so any binding code must set the video first.
        if (video == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }
        return video;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void setVideo(RecommendationVideo video) {
        Intrinsics.checkNotNullParameter(video, "<set-?>");
        this.video = video;
    }
}
