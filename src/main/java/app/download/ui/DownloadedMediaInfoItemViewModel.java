/*
 * Epoxy model for one downloaded-item row that builds a DownloadedMediaInfoView in code. Its
 * fluent setters call onMutation before storing a value, so Epoxy can reject changes made after
 * the model is added. Binding runs in two steps: bind copies every attribute into the view's plain
 * fields, or only the changed ones when a previous model of this type was bound, and then
 * handlePostBind renders those fields into the row's child views. equals, hashCode and the diff in
 * bind compare listeners only by whether they are set.
 */
package app.download.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.common.TextViews;

import com.bumptech.glide.Glide;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;

import com.airbnb.epoxy.OnModelClickListener;

public final class DownloadedMediaInfoItemViewModel extends EpoxyModel<Object> implements GeneratedModel {

    /**
     * The fields are public, but the fluent setters below are the paths that call onMutation
     * before assigning.
     */
    public String mediaIconUrl = null;

    public String mediaTitle = null;

    public String authorName = null;

    public String duration = null;

    public MediaSource mediaSource = null;

    public WrappedEpoxyModelClickListener menuClickListener = null;

    public View.OnClickListener clickListener = null;

    public final DownloadedMediaInfoItemViewModel mediaTitle(String mediaTitle) {
        // onMutation runs before the assignment so that Epoxy can detect a change made after the
        // model was added to a controller.
        onMutation();
        this.mediaTitle = mediaTitle;
        return this;
    }

    public final DownloadedMediaInfoItemViewModel menuClickListener(OnModelClickListener<DownloadedMediaInfoItemViewModel, DownloadedMediaInfoView> handler) {
        onMutation();
        // The handler is wrapped in Epoxy's WrappedEpoxyModelClickListener, which is itself a
        // View.OnClickListener, so it can be handed to the view as it is.
        menuClickListener = new WrappedEpoxyModelClickListener<>(handler);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Epoxy calls this before bind, and it fails with this message and the adapter position
        // when a setter ran after the model was added.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // This runs after bind has copied the attributes into the view's fields, so it reads them
        // back from the view rather than from the model; if bind had not run first, it would
        // render stale values.
        DownloadedMediaInfoView view = (DownloadedMediaInfoView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        MediaSource source = view.mediaSource;
        // A null source leaves the source view showing whatever it displayed before.
        if (source != null) {
            view.binding.mediaSource.setMediaSource(source);
        }
        // The icon is reloaded on every post-bind, cropped to a circle, with no animation and
        // without hardware bitmaps; a null URL is passed to Glide as it is.
        Glide.with(view.getContext())
                .load(view.mediaIconUrl)
                .circleCrop()
                .dontAnimate()
                .disallowHardwareConfig()
                .into(view.binding.videoIcon);
        TextView titleView = view.binding.title;
        String title = view.mediaTitle;
        // A null title and an empty title both fall back to the localized no-title string.
        if (title == null || title.length() == 0) {
            title = view.getResources().getString(R.string.cw_no_title);
        }
        titleView.setText(title);
        var authorNameTextView = view.binding.authorName;
        String author = view.authorName;
        TextViews.setTextOrHide(
                authorNameTextView,
                author != null ? "@" + author : null
        );
        var durationTextView = view.binding.duration;
        String durationText = view.duration;
        TextViews.setTextOrHide(
                durationTextView,
                durationText != null ? view.getResources().getString(R.string.cw_duration) + ": " + durationText
                        : null
        );
        // Both click listeners are reassigned on every post-bind, so a row that is reused for
        // another item picks up that item's handlers.
        view.binding.iconMenu.setOnClickListener(view.menuClickListener);
        view.binding.getRoot().setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        DownloadedMediaInfoView view = (DownloadedMediaInfoView) object;
        // Without a previous model of this class there is nothing to diff against, so every
        // attribute is pushed.
        if (!(previouslyBoundModel instanceof DownloadedMediaInfoItemViewModel)) {
            bind(view);
            return;
        }
        // only push the attributes that changed since the previous model
        DownloadedMediaInfoItemViewModel that = (DownloadedMediaInfoItemViewModel) previouslyBoundModel;
        if (duration != null ? !duration.equals(that.duration) : that.duration != null) {
            view.setDuration(duration);
        }
        if (mediaTitle != null ? !mediaTitle.equals(that.mediaTitle) : that.mediaTitle != null) {
            view.setMediaTitle(mediaTitle);
        }
        if (mediaSource != null ? !mediaSource.equals(that.mediaSource) : that.mediaSource != null) {
            view.setMediaSource(mediaSource);
        }
        // Listeners are compared only by whether they are null, as in equals, so replacing one
        // non-null listener with another is not pushed here.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if (mediaIconUrl != null ? !mediaIconUrl.equals(that.mediaIconUrl) : that.mediaIconUrl != null) {
            view.setMediaIconUrl(mediaIconUrl);
        }
        if ((menuClickListener == null) != (that.menuClickListener == null)) {
            view.setMenuClickListener(menuClickListener);
        }
        if (authorName != null ? !authorName.equals(that.authorName) : that.authorName != null) {
            view.setAuthorName(authorName);
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Two rows are equal when the base model's equality holds and every data field matches by
        // equals; listeners only need to be both set or both unset.
        if (o == this) {
            return true;
        }
        if (!(o instanceof DownloadedMediaInfoItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DownloadedMediaInfoItemViewModel that = (DownloadedMediaInfoItemViewModel) o;
        if (mediaIconUrl != null ? !mediaIconUrl.equals(that.mediaIconUrl) : that.mediaIconUrl != null) {
            return false;
        }
        if (mediaTitle != null ? !mediaTitle.equals(that.mediaTitle) : that.mediaTitle != null) {
            return false;
        }
        if (authorName != null ? !authorName.equals(that.authorName) : that.authorName != null) {
            return false;
        }
        if (duration != null ? !duration.equals(that.duration) : that.duration != null) {
            return false;
        }
        if (mediaSource != null ? !mediaSource.equals(that.mediaSource) : that.mediaSource != null) {
            return false;
        }
        if ((menuClickListener == null) != (that.menuClickListener == null)) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void bind(Object object) {
        bind((DownloadedMediaInfoView) object);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // MarginLayoutParams(-1, -2) means MATCH_PARENT width and WRAP_CONTENT height, so each row
        // spans the list and sizes to its content.
        View view = new DownloadedMediaInfoView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // Listeners add 1 when set and 0 when not, which keeps the hash consistent with equals;
        // each string field adds its own hashCode, or 0 when it is null.
        int result = super.hashCode() * 31;
        // the zero terms keep the slots of the generated hash layout
        int withIcon = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (mediaIconUrl != null ? mediaIconUrl.hashCode() : 0)) * 31;
        int withTitle = (withIcon + (mediaTitle != null ? mediaTitle.hashCode() : 0)) * 31;
        int withAuthor = (withTitle + (authorName != null ? authorName.hashCode() : 0)) * 31;
        int withDuration = (withAuthor + (duration != null ? duration.hashCode() : 0)) * 31;
        return ((withDuration + (mediaSource != null ? mediaSource.hashCode() : 0)) * 31
                + (menuClickListener != null ? 1 : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is built in buildView, so there is no layout resource to return, and any caller
        // asking for one gets an exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each row take a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        return super.id(id);
    }

    @Override
    public final void unbind(Object object) {
        // This clears only the listener references kept in the view's fields; the child views get
        // new listeners on the next post-bind.
        DownloadedMediaInfoView view = (DownloadedMediaInfoView) object;
        view.setMenuClickListener(null);
        view.setClickListener(null);
    }

    @Override
    public final String toString() {
        return "DownloadedMediaInfoItemViewModel_{mediaIconUrl_String=" + mediaIconUrl
                + ", mediaTitle_String=" + mediaTitle
                + ", authorName_String=" + authorName
                + ", duration_String=" + duration
                + ", mediaSource_MediaSource=" + mediaSource
                + ", menuClickListener_OnClickListener=" + menuClickListener
                + ", clickListener_OnClickListener=" + clickListener
                + "}" + super.toString();
    }

    public final DownloadedMediaInfoItemViewModel authorName(String authorName) {
        onMutation();
        this.authorName = authorName;
        return this;
    }

    public final void bind(DownloadedMediaInfoView view) {
        // A full bind copies all seven attributes, nulls included, into the view; nothing is drawn
        // until handlePostBind runs.
        view.setDuration(duration);
        view.setMediaTitle(mediaTitle);
        view.setMediaSource(mediaSource);
        view.setClickListener(clickListener);
        view.setMediaIconUrl(mediaIconUrl);
        view.setMenuClickListener(menuClickListener);
        view.setAuthorName(authorName);
    }

    /**
     * The setter accepts a MediaClickListener specifically and stores it under the plain
     * View.OnClickListener type.
     */
    public final DownloadedMediaInfoItemViewModel clickListener(MediaClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public final DownloadedMediaInfoItemViewModel duration(String duration) {
        onMutation();
        this.duration = duration;
        return this;
    }

    public final DownloadedMediaInfoItemViewModel mediaIconUrl(String mediaIconUrl) {
        onMutation();
        this.mediaIconUrl = mediaIconUrl;
        return this;
    }

    public final DownloadedMediaInfoItemViewModel mediaSource(MediaSource mediaSource) {
        onMutation();
        this.mediaSource = mediaSource;
        return this;
    }
}
