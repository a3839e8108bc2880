/*
 * An Epoxy model for one recommendation row. It stores the video and click listener, pushes them
 * into a VideoItemView built in code, and fills in the title and thumbnail in b. equals and
 * hashCode compare the video by value but the listener only by whether it is present. e pushes
 * only the fields that differ from a previous model. addTo requires setVideo to have run first,
 * which is tracked in requiredFlags.
 */
package recommendation.ui;

import app.signals.ImageLoader;
import app.signals.ImageRequestHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import eg.Intrinsics;

import java.util.BitSet;

import oe.ImageRequest;

public final class VideoItemViewModel extends EpoxyModel implements GeneratedModel {
    // Bit 0 records whether a video has been set.
    public final BitSet requiredFlags;
    public RecommendationVideo video;
    public View.OnClickListener clickListener;

    public VideoItemViewModel() {
        super();
        this.requiredFlags = new BitSet(2);
        this.clickListener = null;
    }

    @Override
    public void a(Object view, int position) {
        this.t(position, "The model was changed between being added to the controller and being bound.");
    }

    public void b(int position, Object view) {
        VideoItemView itemView = (VideoItemView) view;

        this.t(position, "The model was changed during the bind call.");

        TextView textView = (TextView) itemView.binding.title;
        RecommendationVideo recommendationVideo = itemView.getVideo();
        String name = recommendationVideo.getName();
        // A video without a name shows an empty title rather than null text.
        if (name == null) {
            name = "";
        }
        textView.setText(name);

        // The thumbnail load reads itemView.getVideo(), so the view's video must be set before
        // this runs, or getVideo throws.
        ImageRequest<Drawable> thumb = ImageLoader.with(itemView.getContext()).load(itemView.getVideo().getThumbnail());
        Intrinsics.checkNotNullExpressionValue(thumb, "with(context)\n            .load(video.thumbnail)");

        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        ((RequestBuilder) ImageRequestHelper.prepare(thumb, context).c()).into((ShapeableImageView) itemView.binding.icon);

        // The listener comes from the view and may be null, in which case the row has no click
        // handler.
        itemView.setOnClickListener(itemView.getClickListener());
    }

    public void addTo(EpoxyController controller) {
        controller.addInternal(this);
        this.addWithDebugValidation(controller);

        // If setVideo was never called on this model, addTo throws IllegalStateException.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setVideo");
        }
    }

    public void e(EpoxyModel previousModel, Object view) {
        VideoItemView itemView = (VideoItemView) view;
        boolean changed;
        // A previous model of another type gives nothing to compare against, so both fields are
        // pushed to the view.
        if (!(previousModel instanceof VideoItemViewModel)) {
            itemView.setVideo(this.video);
            itemView.setClickListener(this.clickListener);
        } else {
            VideoItemViewModel previous = (VideoItemViewModel) previousModel;
            RecommendationVideo currentVideo = this.video;
            // The comparison allows for null: two null videos count as equal, so going from null
            // to null leaves the view untouched.
            if (currentVideo != null) {
                changed = !currentVideo.equals(previous.video);
            } else {
                changed = previous.video != null;
            }

            if (changed) {
                itemView.setVideo(this.video);
            }

            // Listeners are compared only by presence. Going from none to one (true versus false)
            // pushes the new listener, but one non-null listener replacing a different non-null
            // one leaves the view's listener as it was.
            changed = this.clickListener == null;
            boolean previousListenerMissing = previous.clickListener == null;
            if (changed != previousListenerMissing) {
                itemView.setClickListener(this.clickListener);
            }

        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VideoItemViewModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            VideoItemViewModel that = (VideoItemViewModel)other;
            that.getClass();

            RecommendationVideo currentVideo = this.video;
            boolean videoDiffers;
            if (currentVideo != null) {
                videoDiffers = !currentVideo.equals(that.video);
            } else {
                videoDiffers = that.video != null;
            }

            // As in e, the listener counts only by presence, matching the 1 or 0 that hashCode
            // adds for it.
            return !videoDiffers && this.clickListener == null == (that.clickListener == null);
        }
    }

    public void bind(Object view) {
        VideoItemView itemView = (VideoItemView) view;
        itemView.setVideo(this.video);
        itemView.setClickListener(this.clickListener);
    }

    public View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");

        VideoItemView itemView = new VideoItemView(context, null);
        // The arguments -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        itemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return itemView;
    }

    public int hashCode() {
        // Only super's hash, the video's hash (0 when null) and 1 or 0 for a present listener
        // change the result; the zero terms just multiply by 31.
        int result = super.hashCode();
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        RecommendationVideo currentVideo = this.video;
        return (result * 31 + (currentVideo != null ? currentVideo.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    public int getDefaultLayout() {
        // The view is always built in buildView, so asking for a layout resource throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Each row spans every column when shown in a grid.
        return totalSpanCount;
    }

    public int getViewType() {
        return 0;
    }

    public void l(long id) {
        super.l(id);
    }

    /**
     * Unbinding clears only the listener; the video stays on the view.
     */
    public void unbind(Object view) {
        ((VideoItemView) view).setClickListener(null);
    }

    public String toString() {
        StringBuilder result = (new StringBuilder("VideoItemViewModel_{video_RecommendationVideo=")).append(video).append(", clickListener_OnClickListener=")
                .append(clickListener)
                .append("}").append(super.toString());
        return result.toString();
    }

    public final VideoItemViewModel setClickListener(VideoClickListener clickListener) {
        this.onMutation();
        this.clickListener = clickListener;

        return this;
    }

    public final VideoItemViewModel setVideo(RecommendationVideo video) {
        // Setting bit 0 is what lets addTo pass. Like setClickListener, this calls onMutation
        // before writing and returns this for chaining.
        this.requiredFlags.set(0);
        this.onMutation();
        this.video = video;

        return this;
    }
}
