/*
 * Epoxy-style model that describes one downloaded media row and drives a
 * DownloadedMediaInfoItemView. Callers configure it through the chained setters, each of which
 * calls o() before assigning. The overrides copy the values onto the view, either all at once
 * through applyTo or, when a previous model of this type is given, only the ones that changed. The
 * bind override then reads those view properties and renders text, the icon image and listeners
 * into the child views. equals and hashCode cover the same fields and compare the two listeners
 * only by whether they are null.
 */
package download.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.e0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;

import common.ImageLoader;
import extensions.UiExtensions;
import listeners.MenuModelClickListener;
import text.StringBuilders;

public final class DownloadedMediaInfoItemViewModel extends u_2 implements e0_2<DownloadedMediaInfoItemView> {

    /**
     * Every property starts null. A null title, author or duration is handled specially when
     * bound, and a null source leaves the source view as it was.
     */
    public String mediaIconUrl;

    public String mediaTitle;

    public String authorName;

    public String duration;

    public MediaSource mediaSource;

    /**
     * Holds the a1_2 wrapper built by menuClickListener(...), not the MenuModelClickListener
     * passed in.
     */
    public a1_2 menuClickListener;

    public View.OnClickListener clickListener;

    public DownloadedMediaInfoItemViewModel() {
        super();
        this.mediaIconUrl = null;
        this.mediaTitle = null;
        this.authorName = null;
        this.duration = null;
        this.mediaSource = null;
        this.menuClickListener = null;
        this.clickListener = null;
    }

    // The view is built in code, so there is no layout resource.
    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Renders the properties already stored on the view, not this model's fields, into the view's
     * children.
     */
    @Override
    public final void b(int position, Object object) {
        DownloadedMediaInfoItemView view = (DownloadedMediaInfoItemView)object;
        this.t(position, "The model was changed during the bind call.");
        MediaSource source = view.mediaSource;
        // With a null source the setMediaSource call is skipped, and the source view keeps its
        // current content.
        if(source != null) {
            view.binding.mediaSource.setMediaSource(source);
        }

        // The icon URL is loaded center-cropped with no animation into the video icon view.
        ImageLoader.with(view.getContext()).load(view.mediaIconUrl).centerCrop().dontAnimate().applyDefaults().into(view.binding.videoIcon);
        TextView titleView = view.binding.title;
        String title = view.mediaTitle;
        // Null and empty titles both fall back to the cw_no_title string. For example, "" has
        // length 0, is turned into null and then replaced, while "Clip" is shown unchanged.
        if(title != null ) {
            if(title.length() <= 0) title = null;
            if (title == null){
                title = view.getResources().getString(R.string.cw_no_title);
            }
        } else {
            title = view.getResources().getString(R.string.cw_no_title);
        }
        titleView.setText(title);
        TextView authorNameView = view.binding.authorName;
        String author = view.authorName;
        // Author names get an @ prefix, so "foo" becomes "@foo"; a null name passes null on to
        // setOptionalText.
        String text = author != null ? "@"+author : null;
        UiExtensions.setOptionalText(authorNameView, text);

        TextView durationView = view.binding.duration;
        String durationValue = view.duration;
        // The duration follows the cw_duration label and a colon, so "0:45" becomes "<label>:
        // 0:45"; a null duration again passes null through.
        String duration = durationValue != null ? view.getResources().getString(R.string.cw_duration)+": "+durationValue : null;
        UiExtensions.setOptionalText(durationView, duration);

        // A null listener here removes any earlier click handler from the menu icon or the row
        // container.
        view.binding.iconMenu.setOnClickListener(view.menuClickListener);
        view.binding.container.setOnClickListener(view.clickListener);
    }

    @Override
    public final void c(p_2 controller) {
        controller.addInternal(this);
        this.d(controller);
    }

    // Applies only the properties that differ from the previously bound model.
    @Override
    public final void e(u_2 previousModel, Object object) {
        DownloadedMediaInfoItemView view = (DownloadedMediaInfoItemView)object;
        // A previous model of another type, or null, gives nothing to diff against, so every
        // property is copied.
        if(!(previousModel instanceof DownloadedMediaInfoItemViewModel)) {
            this.applyTo(view);
            return;
        }
        DownloadedMediaInfoItemViewModel other = (DownloadedMediaInfoItemViewModel)previousModel;
        String currentDuration = this.duration;
        // Each string and the source use a null-safe comparison: null against null counts as
        // unchanged, and null against a value counts as changed.
        if(currentDuration == null ? other.duration != null : !currentDuration.equals(other.duration)) {
            view.setDuration(this.duration);
        }

        String currentTitle = this.mediaTitle;
        if(currentTitle == null ? other.mediaTitle != null : !currentTitle.equals(other.mediaTitle)) {
            view.setMediaTitle(this.mediaTitle);
        }

        MediaSource currentSource = this.mediaSource;
        if(currentSource == null ? other.mediaSource != null : !currentSource.equals(other.mediaSource)) {
            view.setMediaSource(this.mediaSource);
        }

        // Listeners are compared only by nullness, matching equals and hashCode. Replacing one
        // non-null listener with another is therefore not pushed to the view here.
        if(this.clickListener == null != (other.clickListener == null)) {
            view.setClickListener(this.clickListener);
        }

        String currentIconUrl = this.mediaIconUrl;
        if(currentIconUrl == null ? other.mediaIconUrl != null : !currentIconUrl.equals(other.mediaIconUrl)) {
            view.setMediaIconUrl(this.mediaIconUrl);
        }

        if(this.menuClickListener == null != (other.menuClickListener == null)) {
            view.setMenuClickListener(this.menuClickListener);
        }

        String currentAuthorName = this.authorName;
        String otherAuthorName = other.authorName;
        if(currentAuthorName == null ? otherAuthorName != null : !currentAuthorName.equals(otherAuthorName)) {
            view.setAuthorName(this.authorName);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }
        if(!(object instanceof DownloadedMediaInfoItemViewModel)) {
            return false;
        }
        if(!super.equals(object)) {
            return false;
        }
        DownloadedMediaInfoItemViewModel other = (DownloadedMediaInfoItemViewModel)object;
        other.getClass();
        if(this.mediaIconUrl == null ? other.mediaIconUrl != null : !this.mediaIconUrl.equals(other.mediaIconUrl)) {
            return false;
        }
        if(this.mediaTitle == null ? other.mediaTitle != null : !this.mediaTitle.equals(other.mediaTitle)) {
            return false;
        }
        if(this.authorName == null ? other.authorName != null : !this.authorName.equals(other.authorName)) {
            return false;
        }
        if(this.duration == null ? other.duration != null : !this.duration.equals(other.duration)) {
            return false;
        }
        if(this.mediaSource == null ? other.mediaSource != null : !this.mediaSource.equals(other.mediaSource)) {
            return false;
        }
        if(this.menuClickListener == null != (other.menuClickListener == null)) {
            return false;
        }
        return this.clickListener == null ? other.clickListener == null : other.clickListener != null;
    }

    @Override
    public final void f(Object object) {
        this.applyTo(((DownloadedMediaInfoItemView)object));
    }

    @Override
    public final View h(ViewGroup parent) {
        // The row is created in code with MATCH_PARENT width and WRAP_CONTENT height, which are
        // the -1 and -2 constants.
        DownloadedMediaInfoItemView view = new DownloadedMediaInfoItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int j(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int superHash = super.hashCode();
        String iconUrl = this.mediaIconUrl;
        int iconUrlHash = iconUrl != null ? iconUrl.hashCode() : 0;
        String title = this.mediaTitle;
        int titleHash = title != null ? title.hashCode() : 0;
        String author = this.authorName;
        int authorHash = author != null ? author.hashCode() : 0;
        String durationValue = this.duration;
        int durationHash = durationValue != null ? durationValue.hashCode() : 0;
        MediaSource source = this.mediaSource;
        int sourceHash = source != null ? source.hashCode() : 0;
        int result = ((((superHash * 0x1F + 0) * 0x1F + 0) * 0x1F + 0) * 0x1F + 0) * 0x1F + iconUrlHash;
        result = result * 0x1F + titleHash;
        result = result * 0x1F + authorHash;
        result = result * 0x1F + durationHash;
        result = result * 0x1F + sourceHash;
        result = result * 0x1F + (this.menuClickListener == null ? 0 : 1);
        return result * 0x1F + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public final void l(long id) {
        super.l(id);
    }

    @Override
    public final void s(Object object) {
        DownloadedMediaInfoItemView view = (DownloadedMediaInfoItemView)object;
        view.setMenuClickListener(null);
        view.setClickListener(null);
    }

    @Override
    public final String toString() {
        // Lists every field under its name with a type suffix, then appends the superclass
        // description.
        StringBuilder builder = StringBuilders.startWith("DownloadedMediaInfoItemViewModel_{mediaIconUrl_String=");
        builder.append(this.mediaIconUrl);
        builder.append(", mediaTitle_String=");
        builder.append(this.mediaTitle);
        builder.append(", authorName_String=");
        builder.append(this.authorName);
        builder.append(", duration_String=");
        builder.append(this.duration);
        builder.append(", mediaSource_MediaSource=");
        builder.append(this.mediaSource);
        builder.append(", menuClickListener_OnClickListener=");
        builder.append(this.menuClickListener);
        builder.append(", clickListener_OnClickListener=");
        builder.append(this.clickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Like every chained setter, this calls o() before changing the field and returns this so
     * calls can be chained.
     */
    public final DownloadedMediaInfoItemViewModel authorName(String authorName) {
        this.o();
        this.authorName = authorName;
        return this;
    }

    /**
     * Copies all seven properties onto the view without comparing them; only the bind step turns
     * them into visible content.
     */
    public final void applyTo(DownloadedMediaInfoItemView view) {
        view.setDuration(this.duration);
        view.setMediaTitle(this.mediaTitle);
        view.setMediaSource(this.mediaSource);
        view.setClickListener(this.clickListener);
        view.setMediaIconUrl(this.mediaIconUrl);
        view.setMenuClickListener(this.menuClickListener);
        view.setAuthorName(this.authorName);
    }

    public final DownloadedMediaInfoItemViewModel clickListener(MediaItemClickListener listener) {
        this.o();
        this.clickListener = listener;
        return this;
    }

    public final DownloadedMediaInfoItemViewModel duration(String duration) {
        this.o();
        this.duration = duration;
        return this;
    }

    public final DownloadedMediaInfoItemViewModel mediaIconUrl(String mediaIconUrl) {
        this.o();
        this.mediaIconUrl = mediaIconUrl;
        return this;
    }

    public final DownloadedMediaInfoItemViewModel mediaSource(MediaSource mediaSource) {
        this.o();
        this.mediaSource = mediaSource;
        return this;
    }

    public final DownloadedMediaInfoItemViewModel mediaTitle(String mediaTitle) {
        this.o();
        this.mediaTitle = mediaTitle;
        return this;
    }

    /**
     * Each call wraps the listener in a new a1_2, so two models built from the same listener hold
     * different objects, and equals checks only that both are non-null.
     */
    public final DownloadedMediaInfoItemViewModel menuClickListener(MenuModelClickListener listener) {
        this.o();
        a1_2 wrapped = new a1_2<>(listener);
        this.menuClickListener = wrapped;
        return this;
    }

    @Override
    public final void a(Object object, int position) {
        this.t(position, "The model was changed between being added to the controller and being bound.");
    }
}
