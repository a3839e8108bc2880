/*
 * A programmatic row layout that shows one media item's thumbnail, title, author, duration, source
 * badge and a downloaded mark. The constructor inflates the layout and checks each required child
 * before creating the binding. The setters only store values; nothing changes on screen until
 * updateViews reads all six fields and refreshes the children. The thumbnail's loading spinner is
 * built lazily by ProgressDrawableFactory and reused on later loads.
 */
package app.ui.items;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.MediaSourceView;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.MediaInfoItemViewBinding;
import app.ui.common.TextViews;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaInfoItemView extends ConstraintLayout {

    public final MediaInfoItemViewBinding binding;

    /**
     * Holds the spinner placeholder. It is created on first access, during the first thumbnail
     * load, and the same drawable is reused afterwards.
     */
    public final Lazy circularProgressDrawableLazy;

    public boolean downloaded;
    public MediaSource mediaSource;
    public String mediaTitle;
    public String authorName;
    public String duration;
    public String mediaIconUrl;

    public MediaInfoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.media_info_item_view, this);
        int i = R.id.author_name;
        // Children are looked up one by one. The first missing child leaves its id in i and falls
        // through to the throw below, which names that resource.
        TextView textView = (TextView) ViewBindings.findChildViewById(this, i);
        if (textView != null) {
            i = R.id.duration;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(this, i);
            if (textView2 != null) {
                i = R.id.mark_downloaded_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, i);
                if (imageView != null) {
                    i = R.id.media_source;
                    MediaSourceView mediaSourceView = (MediaSourceView) ViewBindings.findChildViewById(this, i);
                    if (mediaSourceView != null) {
                        i = R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(this, i);
                        if (textView3 != null) {
                            i = R.id.video_icon;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(this, i);
                            if (shapeableImageView != null) {
                                // Built only after all six required children are confirmed to
                                // exist.
                                this.binding = MediaInfoItemViewBinding.bind(this);
                                this.circularProgressDrawableLazy = LazyKt.lazy(new ProgressDrawableFactory(context));
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    private final CircularProgressDrawable getCircularProgressDrawable() {
        return (CircularProgressDrawable) this.circularProgressDrawableLazy.getValue();
    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getMediaIconUrl() {
        return this.mediaIconUrl;
    }

    public final MediaSource getMediaSource() {
        return this.mediaSource;
    }

    public final String getMediaTitle() {
        return this.mediaTitle;
    }

    public final void updateViews() {
        MediaSource mediaSource2 = this.mediaSource;
        // A null source leaves the badge showing whatever it displayed before.
        if (mediaSource2 != null) {
            this.binding.mediaSource.setMediaSource(mediaSource2);
        }
        String str = this.mediaIconUrl;
        // A null or empty URL shows the static placeholder and starts no image load.
        if (str == null || str.length() == 0) {
            this.binding.videoIcon.setImageResource(R.drawable.ic_video_placeholder);
        } else {
            DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(300);
            // The spinner shows while loading and a transparent ColorDrawable on failure. The
            // image cross-fades over 300 ms and is center-cropped into the icon.
            Glide.with(getContext()).load(this.mediaIconUrl).placeholder(getCircularProgressDrawable()).error(new ColorDrawable(0)).transition(transitionOptions).centerCrop().dontAnimate().into(this.binding.videoIcon);
        }
        TextView textView = this.binding.title;
        String str2 = this.mediaTitle;
        // Both a null title and an empty title fall back to the cw_no_title string.
        if (str2 != null) {
            boolean z = false;
            if (str2.length() > 0) {
                z = true;
            }
            if (!z) {
                str2 = null;
            }
            if (str2 == null) {
                str2 = getResources().getString(R.string.cw_no_title);
            }
        } else {
            str2 = getResources().getString(R.string.cw_no_title);
        }
        textView.setText(str2);
        TextView textView2 = this.binding.authorName;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.authorName");
        String author = this.authorName;
        // An author of "jane" is shown as "@jane". A null author passes null rather than the text
        // "@null".
        TextViews.setTextOrHide(textView2, author != null ? "@" + author : null);
        TextView textView3 = this.binding.duration;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.duration");
        String str3 = this.duration;
        String str4 = null;
        if (str3 != null) {
            // The value is prefixed with the localized label: a duration of "3:15" becomes the
            // label followed by ": 3:15". A null duration passes null.
            str4 = getResources().getString(R.string.cw_duration) + ": " + str3;
        }
        TextViews.setTextOrHide(textView3, str4);
        ImageView imageView = this.binding.markDownloadedIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.markDownloadedIcon");
        // VISIBLE (0) when downloaded, otherwise GONE (8).
        imageView.setVisibility(this.downloaded ? 0 : 8);
    }

    /**
     * Like the other setters, this only stores the value; updateViews must run for it to appear.
     */
    public final void setAuthorName(String str) {
        this.authorName = str;
    }

    public final void setDownloaded(boolean z) {
        this.downloaded = z;
    }

    public final void setDuration(String str) {
        this.duration = str;
    }

    public final void setMediaIconUrl(String str) {
        this.mediaIconUrl = str;
    }

    public final void setMediaSource(MediaSource mediaSource2) {
        this.mediaSource = mediaSource2;
    }

    public final void setMediaTitle(String str) {
        this.mediaTitle = str;
    }
}
