/*
 * Epoxy model for one video row; it builds a VideoItemView in code and copies its video and click
 * listener onto that view. Each setter calls onMutation, and the video setter also records bit 0
 * in setFlags. addTo requires that bit, so video(...) must be called before the model is added.
 * Binding validates in handlePreBind, copies properties in bind, then draws the title and
 * thumbnail in handlePostBind. equals, hashCode and the diffing bind compare the listener only by
 * whether it is present.
 */
package app.recommendation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;


public final class VideoItemViewModel extends EpoxyModel implements GeneratedModel<VideoItemView> {
    public RecommendationVideo video;
    /**
     * Bit 0 marks that video(...) was called, even with a null argument.
     */
    public final BitSet setFlags = new BitSet(2);
    public View.OnClickListener clickListener = null;
    
    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final VideoItemView view, final int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
    
    // Fills the title and thumbnail once all properties are set.
    @Override
    public final void handlePostBind(final VideoItemView view, final int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        final TextView title = (TextView) view.binding.title;
        final String name = view.getVideo().getName();
        // A null name shows as empty text rather than the word "null".
        title.setText(name == null ? "" : name);
        final RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(view.getVideo().getThumbnail());
        Intrinsics.checkNotNullExpressionValue(request, "with(context)\n            .load(video.thumbnail)");
        final Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Glide loads the thumbnail, centre-cropped, into the rounded icon view.
        request.centerCrop().into((ShapeableImageView) view.binding.icon);
        // bind copies the listener onto the view before this runs, and this makes it the view's
        // click handler.
        view.setOnClickListener(view.clickListener);
    }
    
    @Override
    public final void addTo(final EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // video(...) sets this bit, so adding a model that never got a video throws here.
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setVideo");
        }
    }
    
    // Only the properties that differ from the previously bound model are set again.
    @Override
    public final void bind(final Object object, final EpoxyModel previouslyBoundModel) {
        final VideoItemView view = (VideoItemView) object;
        // With no earlier model of this type, both properties are set. Otherwise only changed
        // values are set again. For example, the same video with a new non-null listener replacing
        // an old non-null one sets nothing. This matches equals, which sees both listeners as
        // simply present.
        if (!(previouslyBoundModel instanceof VideoItemViewModel)) {
            view.setVideo(this.video);
            view.setClickListener(this.clickListener);
        } else {
            final VideoItemViewModel that = (VideoItemViewModel) previouslyBoundModel;
            final RecommendationVideo video = this.video;
            if (video != null ? !video.equals(that.video) : that.video != null) {
                view.setVideo(this.video);
            }
            final View.OnClickListener clickListener = this.clickListener;
            if ((clickListener == null) != (that.clickListener == null)) {
                view.setClickListener(clickListener);
            }
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final VideoItemViewModel that = (VideoItemViewModel) o;
        final RecommendationVideo video = this.video;
        if (video != null ? !video.equals(that.video) : that.video != null) {
            return false;
        }
        // Click listeners are compared by presence only.
        return (this.clickListener == null) == (that.clickListener == null);
    }
    
    @Override
    public final void bind(final Object object) {
        final VideoItemView view = (VideoItemView) object;
        view.setVideo(this.video);
        view.setClickListener(this.clickListener);
    }
    
    @Override
    public final View buildView(final ViewGroup parent) {
        final Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        final View view = new VideoItemView(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the full width and sizes
        // its height to the content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }
    
    @Override
    public final int hashCode() {
        // Combines the super hash, four zero terms that only multiply by 31, the video's hash (0
        // for null), and 1 or 0 for whether a listener is present. This keeps it consistent with
        // equals.
        final int result = super.hashCode() * 31;
        final RecommendationVideo video = this.video;
        return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (video != null ? video.hashCode() : 0)) * 31
                + (this.clickListener != null ? 1 : 0);
    }
    
    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
    
    @Override
    public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        // The row fills every span; in a 3-span grid this returns 3.
        return totalSpanCount;
    }
    
    @Override
    public final int getViewType() {
        return 0;
    }
    
    @Override
    public final EpoxyModel id(final long id) {
        return super.id(id);
    }
    
    /**
     * Clearing the listener on unbind stops a recycled view from keeping this model's listener.
     */
    @Override
    public final void unbind(final Object object) {
        ((VideoItemView) object).setClickListener(null);
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("VideoItemViewModel_{video_RecommendationVideo=").append(this.video)
                .append(", clickListener_OnClickListener=").append(this.clickListener).append("}").append(super.toString()).toString();
    }
    
    public final VideoItemViewModel clickListener(final View.OnClickListener clickListener) {
        // onMutation lets Epoxy reject changes made after the model was added.
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }
    
    public final VideoItemViewModel video(final RecommendationVideo video) {
        this.setFlags.set(0);
        this.onMutation();
        this.video = video;
        return this;
    }
}
