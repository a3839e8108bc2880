/*
 * An Epoxy model for one media info row, holding the six values a MediaInfoItemView displays.
 * Chainable setters record them and call onMutation, and none of them is required. On bind the
 * values are copied onto the view: all of them on a first bind, or only those that differ from a
 * previous model of this type. handlePostBind then calls updateViews so the view redraws from what
 * it now holds. equals and hashCode cover all six fields, so changing any one of them makes Epoxy
 * rebind the row.
 */
package app.ui.items;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.video.downloader.snapx.domain.model.MediaSource;

public final class MediaInfoItemViewModel extends EpoxyModel implements GeneratedModel<MediaInfoItemView> {

    /**
     * When null or empty, the view shows its static placeholder instead of loading an image.
     */
    public String mediaIconUrl = null;

    /**
     * When null or empty, the view shows the no-title string.
     */
    public String mediaTitle = null;

    public String authorName = null;

    public String duration = null;
    /**
     * Controls only whether the downloaded mark is visible.
     */
    public boolean downloaded = false;
    public MediaSource mediaSource = null;

    public final MediaInfoItemViewModel setMediaSource(MediaSource mediaSource2) {
        // onMutation runs before the write so Epoxy can flag a change made after the model was
        // added. The setter returns this for chaining.
        onMutation();
        this.mediaSource = mediaSource2;
        return this;
    }

    public final MediaInfoItemViewModel setMediaTitle(String str) {
        onMutation();
        this.mediaTitle = str;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MediaInfoItemView obj, int i) {
        // Checks that the model's state is unchanged between being added to the controller and
        // this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(MediaInfoItemView obj, int i) {
        MediaInfoItemView mediaInfoItemView = (MediaInfoItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // bind only stores values on the view. This call is what redraws it, and it runs after
        // every bind, whether full or partial.
        mediaInfoItemView.updateViews();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No required-value check here, since every field may be left at its default.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        MediaInfoItemView mediaInfoItemView = (MediaInfoItemView) obj;
        // With no comparable previous model, all six values are copied through bindView.
        if (!(previousModel instanceof MediaInfoItemViewModel)) {
            bindView(mediaInfoItemView);
        } else {
            MediaInfoItemViewModel mediaInfoItemViewModel = (MediaInfoItemViewModel) previousModel;
            String str = this.duration;
            // Each field is compared null-safely: null against null counts as unchanged, and null
            // against a value counts as changed.
            if (str != null ? !str.equals(mediaInfoItemViewModel.duration) : mediaInfoItemViewModel.duration != null) {
                mediaInfoItemView.setDuration(this.duration);
            }
            String str2 = this.mediaTitle;
            if (str2 != null ? !str2.equals(mediaInfoItemViewModel.mediaTitle) : mediaInfoItemViewModel.mediaTitle != null) {
                mediaInfoItemView.setMediaTitle(this.mediaTitle);
            }
            MediaSource mediaSource2 = this.mediaSource;
            if (mediaSource2 != null ? !mediaSource2.equals(mediaInfoItemViewModel.mediaSource) : mediaInfoItemViewModel.mediaSource != null) {
                mediaInfoItemView.setMediaSource(this.mediaSource);
            }
            boolean z = this.downloaded;
            if (z != mediaInfoItemViewModel.downloaded) {
                // A partial bind still redraws the whole row, because handlePostBind calls
                // updateViews after it.
                mediaInfoItemView.setDownloaded(z);
            }
            String str3 = this.mediaIconUrl;
            if (str3 != null ? !str3.equals(mediaInfoItemViewModel.mediaIconUrl) : mediaInfoItemViewModel.mediaIconUrl != null) {
                mediaInfoItemView.setMediaIconUrl(this.mediaIconUrl);
            }
            String str4 = this.authorName;
            String str5 = mediaInfoItemViewModel.authorName;
            if (str4 != null ? !str4.equals(str5) : str5 != null) {
                mediaInfoItemView.setAuthorName(this.authorName);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaInfoItemViewModel)) {
            return false;
        }
        // super.equals compares the base model state, such as the id, before the six fields are
        // checked.
        if (!super.equals(obj)) {
            return false;
        }
        MediaInfoItemViewModel mediaInfoItemViewModel = (MediaInfoItemViewModel) obj;
        mediaInfoItemViewModel.getClass();
        String str = this.mediaIconUrl;
        if (str != null ? !str.equals(mediaInfoItemViewModel.mediaIconUrl) : mediaInfoItemViewModel.mediaIconUrl != null) {
            return false;
        }
        String str2 = this.mediaTitle;
        if (str2 != null ? !str2.equals(mediaInfoItemViewModel.mediaTitle) : mediaInfoItemViewModel.mediaTitle != null) {
            return false;
        }
        String str3 = this.authorName;
        if (str3 != null ? !str3.equals(mediaInfoItemViewModel.authorName) : mediaInfoItemViewModel.authorName != null) {
            return false;
        }
        String str4 = this.duration;
        if (str4 != null ? !str4.equals(mediaInfoItemViewModel.duration) : mediaInfoItemViewModel.duration != null) {
            return false;
        }
        if (this.downloaded != mediaInfoItemViewModel.downloaded) {
            return false;
        }
        MediaSource mediaSource2 = this.mediaSource;
        // The last field decides the result directly, since all earlier fields already matched.
        if (mediaSource2 == null) {
            if (mediaInfoItemViewModel.mediaSource != null) {
                return false;
            }
            return true;
        } else if (!mediaSource2.equals(mediaInfoItemViewModel.mediaSource)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void bind(Object obj) {
        bindView((MediaInfoItemView) obj);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // The -1 and -2 below are MATCH_PARENT and WRAP_CONTENT, giving a full-width row sized to
        // its content.
        Intrinsics.checkNotNullParameter(context, "context");
        MediaInfoItemView mediaInfoItemView = new MediaInfoItemView(context, null);
        mediaInfoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return mediaInfoItemView;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 31;
        String str = this.mediaIconUrl;
        // Combines the same six fields as equals, with null counting as 0, so models that are
        // equal produce equal hashes.
        int hashCode2 = (((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.mediaTitle;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.authorName;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.duration;
        int i4 = ((hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31 + (this.downloaded ? 1 : 0)) * 31;
        MediaSource mediaSource2 = this.mediaSource;
        return i4 + (mediaSource2 != null ? mediaSource2.hashCode() : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so a layout resource is never used.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the first argument, which Epoxy passes as the total span count, so the row takes
        // a full grid row.
        return i;
    }

    @Override
    public final EpoxyModel id(long id) {
        return super.id(id);
    }

    @Override
    public final void unbind(Object obj) {
        // There is nothing to detach, because this model sets no listeners on the view.
        MediaInfoItemView mediaInfoItemView = (MediaInfoItemView) obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MediaInfoItemViewModel_{mediaIconUrl_String=");
        sb.append(this.mediaIconUrl);
        sb.append(", mediaTitle_String=");
        sb.append(this.mediaTitle);
        sb.append(", authorName_String=");
        sb.append(this.authorName);
        sb.append(", duration_String=");
        sb.append(this.duration);
        sb.append(", downloaded_Boolean=");
        sb.append(this.downloaded);
        sb.append(", mediaSource_MediaSource=");
        sb.append(this.mediaSource);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public final MediaInfoItemViewModel setAuthorName(String str) {
        onMutation();
        this.authorName = str;
        return this;
    }

    /**
     * Only stores values on the view; the redraw happens in handlePostBind through updateViews.
     */
    public final void bindView(MediaInfoItemView mediaInfoItemView) {
        mediaInfoItemView.setDuration(this.duration);
        mediaInfoItemView.setMediaTitle(this.mediaTitle);
        mediaInfoItemView.setMediaSource(this.mediaSource);
        mediaInfoItemView.setDownloaded(this.downloaded);
        mediaInfoItemView.setMediaIconUrl(this.mediaIconUrl);
        mediaInfoItemView.setAuthorName(this.authorName);
    }

    public final MediaInfoItemViewModel setDownloaded(boolean z) {
        onMutation();
        this.downloaded = z;
        return this;
    }

    public final MediaInfoItemViewModel setDuration(String str) {
        onMutation();
        this.duration = str;
        return this;
    }

    public final MediaInfoItemViewModel useDefaultLayout() {
        // Assigns the same fixed string id to every model that calls it.
        id("media_info_item_view");
        return this;
    }

    public final MediaInfoItemViewModel setMediaIconUrl(String str) {
        onMutation();
        this.mediaIconUrl = str;
        return this;
    }
}
