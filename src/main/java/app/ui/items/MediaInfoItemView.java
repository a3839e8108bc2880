package app.ui.items;

import aa.d1_2;
import aa.f1_2;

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
import ui.TextViewUtils;

/**
 * Row showing a media item's thumbnail, title, author, duration, source and a downloaded mark. The
 * setters only store values; nothing on screen changes until updateViews runs.
 */
public final class MediaInfoItemView extends ConstraintLayout {

    public final MediaInfoItemViewBinding binding;

    public final rf.i_2 circularProgressDrawableLazy;

    public boolean downloaded;
    public MediaSource mediaSource;
    public String mediaTitle;
    public String authorName;
    public String duration;
    public String mediaIconUrl;

    public MediaInfoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.media_info_item_view, this);
        // Children are looked up one at a time. i keeps the id of the current lookup, so the
        // exception names the first missing view.
        int i = R.id.author_name;
        TextView textView = (TextView) d1_2.f(this, i);
        if (textView != null) {
            i = R.id.duration;
            TextView textView2 = (TextView) d1_2.f(this, i);
            if (textView2 != null) {
                i = R.id.mark_downloaded_icon;
                ImageView imageView = (ImageView) d1_2.f(this, i);
                if (imageView != null) {
                    i = R.id.media_source;
                    MediaSourceView mediaSourceView = (MediaSourceView) d1_2.f(this, i);
                    if (mediaSourceView != null) {
                        i = R.id.title;
                        TextView textView3 = (TextView) d1_2.f(this, i);
                        if (textView3 != null) {
                            i = R.id.video_icon;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) d1_2.f(this, i);
                            if (shapeableImageView != null) {
                                this.binding = MediaInfoItemViewBinding.bind(this);
                                // The progress drawable is built only on first use, so rows
                                // without an icon URL never create it.
                                this.circularProgressDrawableLazy = new rf.i_2<>(new ProgressDrawableFactory(context));
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    private final m3.c_2 getCircularProgressDrawable() {
        return (m3.c_2) this.circularProgressDrawableLazy.getValue();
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

    /**
     * A null mediaSource leaves the source view showing its previous value.
     */
    public final void updateViews() {
        MediaSource mediaSource2 = this.mediaSource;
        if (mediaSource2 != null) {
            this.binding.mediaSource.setMediaSource(mediaSource2);
        }
        String str = this.mediaIconUrl;
        // A null or empty URL shows the placeholder and skips loading entirely.
        if (str == null || str.length() == 0) {
            this.binding.videoIcon.setImageResource(R.drawable.ic_video_placeholder);
        } else {
            r5.d_2 transitionOptions = new r5.d_2();
            transitionOptions.A = new z5.a_2(300);
            f1_2.t(getContext()).q(this.mediaIconUrl).x(getCircularProgressDrawable()).m(new ColorDrawable(0)).S(transitionOptions).c().l().M(this.binding.videoIcon);
        }
        TextView textView = this.binding.title;
        String str2 = this.mediaTitle;
        // Null and empty titles both fall back to cw_no_title.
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
        cg.j_2.e(textView2, "binding.authorName");
        String author = this.authorName;
        // The author is shown with an "@" prefix, e.g. "name" becomes "@name". A null author
        // passes null through.
        TextViewUtils.setOptionalText(textView2, author != null ? "@" + author : null);
        TextView textView3 = this.binding.duration;
        cg.j_2.e(textView3, "binding.duration");
        String str3 = this.duration;
        String str4 = null;
        if (str3 != null) {
            // For example, a duration of "0:15" becomes the cw_duration label followed by ":
            // 0:15". Null passes through unchanged.
            str4 = getResources().getString(R.string.cw_duration) + ": " + str3;
        }
        TextViewUtils.setOptionalText(textView3, str4);
        ImageView imageView = this.binding.markDownloadedIcon;
        cg.j_2.e(imageView, "binding.markDownloadedIcon");
        // GONE (8) rather than INVISIBLE, so a hidden mark takes no space.
        imageView.setVisibility(this.downloaded ? 0 : 8);
    }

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
