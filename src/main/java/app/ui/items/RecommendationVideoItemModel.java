/*
 * Describes one recommended-video card for an Epoxy list, holding a RecommendationVideo and an
 * optional click listener, and renders it through a RecommendationVideoItemView built in code.
 * Epoxy runs handlePreBind, then a bind overload that copies the video and listener onto the view.
 * handlePostBind then fills in the name and author text, starts Glide loads for the author avatar
 * and the thumbnail, and attaches the listener to the whole card. equals and hashCode compare the
 * video by value and the listener only by null-ness. addTo refuses the model until bit 0 of
 * assignedProps marks the video as set.
 */
package app.ui.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import com.bumptech.glide.Glide;
import app.util.GlideHelper;



import java.util.BitSet;

public final class RecommendationVideoItemModel extends EpoxyModel implements GeneratedModel<RecommendationVideoItemView> {
    // Bit 0 records whether the required video has been set.
    public final BitSet assignedProps = new BitSet(2);
    /**
     * Optional; unbind resets the view's copy of it to null.
     */
    public View.OnClickListener clickListener = null;
    public RecommendationVideo video;

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Only the bit is checked, so a video set to null passes here but fails later in bind,
        // because the view's setVideo rejects null.
        if (!this.assignedProps.get(0)) {
            throw new IllegalStateException("A value is required for setVideo");
        }
    }

    @Override
    public final void bind(Object obj) {
        // Full bind with no previous model to compare against, so both properties are written
        // unconditionally.
        RecommendationVideoItemView recommendationVideoItemView = (RecommendationVideoItemView) obj;
        recommendationVideoItemView.setVideo(this.video);
        recommendationVideoItemView.setClickListener(this.clickListener);
    }

    // Rebinds only the properties that differ from the previously bound model.
    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        RecommendationVideoItemView recommendationVideoItemView = (RecommendationVideoItemView) obj;
        // A previous model of another type offers nothing to compare, so both properties are
        // written.
        if (!(epoxyModel instanceof RecommendationVideoItemModel)) {
            recommendationVideoItemView.setVideo(this.video);
            recommendationVideoItemView.setClickListener(this.clickListener);
        } else {
            RecommendationVideoItemModel recommendationVideoItemModel = (RecommendationVideoItemModel) epoxyModel;
            RecommendationVideo recommendationVideo = this.video;
            // The video is rebound only when equals reports a difference; an equal video keeps
            // whatever the view already holds.
            if (recommendationVideo != null ? !recommendationVideo.equals(recommendationVideoItemModel.video) : recommendationVideoItemModel.video != null) {
                recommendationVideoItemView.setVideo(this.video);
            }
            // Listeners are compared only by null-ness, so replacing one non-null listener with
            // another does not call the setter.
            if ((this.clickListener == null) != (recommendationVideoItemModel.clickListener == null)) {
                recommendationVideoItemView.setClickListener(this.clickListener);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecommendationVideoItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        RecommendationVideoItemModel recommendationVideoItemModel = (RecommendationVideoItemModel) obj;
        RecommendationVideo recommendationVideo = this.video;
        if (recommendationVideo != null ? !recommendationVideo.equals(recommendationVideoItemModel.video) : recommendationVideoItemModel.video != null) {
            return false;
        }
        return (this.clickListener == null) == (recommendationVideoItemModel.clickListener == null);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View recommendationVideoItemView = new RecommendationVideoItemView(viewGroup.getContext(), null);
        // -2 is WRAP_CONTENT for both width and height, so the card sizes to its content, unlike
        // the full-width header and quality rows.
        recommendationVideoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return recommendationVideoItemView;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count, so in a grid the card takes a full row.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, RecommendationVideoItemView obj, int i) {
        RecommendationVideoItemView recommendationVideoItemView = (RecommendationVideoItemView) obj;
        // Compares the current state with the state recorded when the model was added, and reports
        // position i if they differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(RecommendationVideoItemView obj, int i) {
        RecommendationVideoItemView recommendationVideoItemView = (RecommendationVideoItemView) obj;
        // Runs after bind, so getVideo returns the video that bind set; it throws if no video was
        // ever set on the view.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        TextView videoName = (TextView) recommendationVideoItemView.binding.videoName;
        String name = recommendationVideoItemView.getVideo().getName();
        // A missing name or author name is shown as empty text.
        if (name == null) {
            name = "";
        }
        videoName.setText(name);
        TextView authorName = (TextView) recommendationVideoItemView.binding.authorName;
        String author = recommendationVideoItemView.getVideo().getAuthorName();
        if (author == null) {
            author = "";
        }
        authorName.setText(author);
        // The avatar and thumbnail load through Glide straight into the image views. The thumbnail
        // request first passes through GlideHelper.applyDefaults.
        Glide.with(recommendationVideoItemView.getContext()).load(recommendationVideoItemView.getVideo().getAvatar()).centerCrop()
                .into((ShapeableImageView) recommendationVideoItemView.binding.authorIcon);
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(recommendationVideoItemView.getContext())
                .load(recommendationVideoItemView.getVideo().getThumbnail());
        Context context = recommendationVideoItemView.getContext();
        GlideHelper.applyDefaults(thumbnailRequest, context).centerCrop()
                .into((ShapeableImageView) recommendationVideoItemView.binding.thumbnail);
        // The listener is set on the card itself rather than on a child view, so a tap anywhere on
        // the card triggers it.
        recommendationVideoItemView.setOnClickListener(recommendationVideoItemView.clickListener);
    }

    @Override
    public final int hashCode() {
        // With base hash h, the four multiplications give h × 923521. That value is multiplied by
        // 31 and the video's hash is added, then multiplied by 31 with 1 added if a listener is
        // set. Overflow wraps as normal int arithmetic.
        int i = Integer.valueOf(super.hashCode() * 31);
        int intValue = Integer.valueOf(i * 31);
        intValue = Integer.valueOf(intValue * 31);
        intValue = Integer.valueOf(intValue * 31);
        intValue = Integer.valueOf((intValue * 31) + (this.video != null ? this.video.hashCode() : 0));
        return ((intValue * 31) + (this.clickListener != null ? 1 : 0));
    }

    @Override
    public final EpoxyModel id(long j) {
        return super.id(j);
    }

    @Override
    public final String toString() {
        return new StringBuilder("RecommendationVideoItemViewModel_{video_RecommendationVideo=").append(this.video)
                .append(", clickListener_OnClickListener=").append(this.clickListener).append("}")
                .append(super.toString()).toString();
    }

    /**
     * Drops the listener reference from the view on unbind; the video field is left as it is.
     */
    @Override
    public final void unbind(Object obj) {
        ((RecommendationVideoItemView) obj).setClickListener(null);
    }
}
