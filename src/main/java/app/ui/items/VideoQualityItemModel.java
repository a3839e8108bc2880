/*
 * Describes one row in the list of video qualities, holding a VideoQualityItem and an optional
 * download-button listener, and renders it through a VideoQualityItemView built in code. Callers
 * set the two values through withVideoQualityItem and withDownloadButtonClickListener, which call
 * onMutation so Epoxy can reject changes made after the model is added. withVideoQualityItem also
 * sets bit 0 of assignedProps, which addTo requires. Epoxy then runs handlePreBind, a bind
 * overload that copies both values onto the view, and handlePostBind, which writes the quality
 * name and attaches the listener to the download button.
 */
package app.ui.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.video.downloader.snapx.domain.model.VideoQualityItem;



import java.util.BitSet;

public final class VideoQualityItemModel extends EpoxyModel implements GeneratedModel<VideoQualityItemView> {
    // Bit 0 records whether the required video quality item has been set.
    public final BitSet assignedProps = new BitSet(2);
    /**
     * Optional; when null, the download button is left without a listener after handlePostBind.
     */
    public View.OnClickListener downloadButtonClickListener = null;
    public VideoQualityItem videoQualityItem;

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // withVideoQualityItem sets this bit even when passed null; bind then throws, because the
        // view's setter rejects null.
        if (!this.assignedProps.get(0)) {
            throw new IllegalStateException("A value is required for setVideoQualityItem");
        }
    }

    @Override
    public final void bind(Object obj) {
        // Full bind with no previous model to compare against, so both values are written
        // unconditionally.
        VideoQualityItemView videoQualityItemView = (VideoQualityItemView) obj;
        videoQualityItemView.setDownloadButtonClickListener(this.downloadButtonClickListener);
        videoQualityItemView.setVideoQualityItem(this.videoQualityItem);
    }

    // Rebinds only the properties that differ from the previously bound model.
    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        VideoQualityItemView videoQualityItemView = (VideoQualityItemView) obj;
        // A previous model of another type gives nothing to compare, so both values are written.
        if (!(epoxyModel instanceof VideoQualityItemModel)) {
            videoQualityItemView.setDownloadButtonClickListener(this.downloadButtonClickListener);
            videoQualityItemView.setVideoQualityItem(this.videoQualityItem);
            return;
        }
        VideoQualityItemModel videoQualityItemModel = (VideoQualityItemModel) epoxyModel;
        // Listeners are compared only by null-ness, so replacing one non-null listener with
        // another does not call the setter.
        if ((this.downloadButtonClickListener == null) != (videoQualityItemModel.downloadButtonClickListener == null)) {
            videoQualityItemView.setDownloadButtonClickListener(this.downloadButtonClickListener);
        }
        VideoQualityItem item = this.videoQualityItem;
        // Null-safe comparison by equals; the item is rebound only when it differs from the
        // previous model's item.
        if (item != null ? !item.equals(videoQualityItemModel.videoQualityItem) : videoQualityItemModel.videoQualityItem != null) {
            videoQualityItemView.setVideoQualityItem(this.videoQualityItem);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoQualityItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VideoQualityItemModel videoQualityItemModel = (VideoQualityItemModel) obj;
        VideoQualityItem item = this.videoQualityItem;
        if (item != null ? !item.equals(videoQualityItemModel.videoQualityItem) : videoQualityItemModel.videoQualityItem != null) {
            return false;
        }
        return (this.downloadButtonClickListener == null) == (videoQualityItemModel.downloadButtonClickListener == null);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View videoQualityItemView = new VideoQualityItemView(viewGroup.getContext(), null);
        // MATCH_PARENT width and WRAP_CONTENT height, so each quality row spans the list.
        videoQualityItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return videoQualityItemView;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count, so each row takes a full grid row.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, VideoQualityItemView obj, int i) {
        VideoQualityItemView videoQualityItemView = (VideoQualityItemView) obj;
        // Compares the current state with the state recorded at add time and reports position i on
        // a mismatch.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(VideoQualityItemView obj, int i) {
        VideoQualityItemView videoQualityItemView = (VideoQualityItemView) obj;
        // Runs after bind, so getVideoQualityItem returns the item bind set. The text view shows
        // the item's name, and the listener goes on the download button rather than the whole row.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        ((TextView) videoQualityItemView.binding.quality).setText(videoQualityItemView.getVideoQualityItem().getName());
        ((TextView) videoQualityItemView.binding.downloadButton).setOnClickListener(videoQualityItemView.downloadButtonClickListener);
    }

    @Override
    public final int hashCode() {
        // Worked example: with base hash 2, item hash 5 and a listener set, 2 × 923521 = 1847042,
        // then × 31 + 5 = 57258307, then × 31 + 1 = 1775007518. Only the listener's null-ness
        // counts, which matches equals.
        int i = Integer.valueOf(super.hashCode() * 31);
        int intValue = Integer.valueOf(i * 31);
        intValue = Integer.valueOf(intValue * 31);
        intValue = Integer.valueOf(intValue * 31);
        intValue = Integer.valueOf((intValue * 31) + (this.videoQualityItem != null ? this.videoQualityItem.hashCode() : 0));
        return ((intValue * 31) + (this.downloadButtonClickListener != null ? 1 : 0));
    }

    @Override
    public final EpoxyModel id(long j) {
        return super.id(j);
    }

    @Override
    public final String toString() {
        return new StringBuilder("VideoQualityItemViewModel_{videoQualityItem_VideoQualityItem=").append(this.videoQualityItem)
                .append(", downloadButtonClickListener_OnClickListener=").append(this.downloadButtonClickListener).append("}")
                .append(super.toString()).toString();
    }

    /**
     * Removes the view's listener reference on unbind; the quality item stays until the next bind.
     */
    @Override
    public final void unbind(Object obj) {
        ((VideoQualityItemView) obj).setDownloadButtonClickListener(null);
    }

    public final VideoQualityItemModel withDownloadButtonClickListener(View.OnClickListener qualityItemClickListener) {
        // Runs before the field changes, so Epoxy's check against altering an already-added model
        // fires before the listener is replaced.
        onMutation();
        this.downloadButtonClickListener = qualityItemClickListener;
        return this;
    }

    public final VideoQualityItemModel withVideoQualityItem(VideoQualityItem videoQualityItem) {
        // Marks the required item as set, which is the bit addTo checks.
        this.assignedProps.set(0);
        onMutation();
        this.videoQualityItem = videoQualityItem;
        return this;
    }
}
