/*
 * Row view whose constructor inflates the downloaded-item layout, adds it as its only child, and
 * checks that six required child views exist before it creates the binding. The public fields are
 * plain value holders: the setters store values without touching any child view, and
 * DownloadedMediaInfoItemViewModel reads these fields back in handlePostBind to fill the binding's
 * views.
 */
package app.download.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.MediaSourceView;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.DownloadedMediaInfoItemBinding;

@SuppressLint("ViewConstructor")
public final class DownloadedMediaInfoView extends FrameLayout {

    public String duration;
    public String mediaIconUrl;
    public String mediaTitle;
    public String authorName;
    public MediaSource mediaSource;
    public View.OnClickListener clickListener;
    public View.OnClickListener menuClickListener;

    /**
     * This is assigned only after every required child has been found; every other path through
     * the constructor throws, so a constructed view always has a binding.
     */
    public final DownloadedMediaInfoItemBinding binding;

    public DownloadedMediaInfoView(@NonNull Context context) {
        super(context, null);
        // The layout is inflated with attachToRoot false and then added explicitly, so its root
        // becomes this FrameLayout's single child.
        var view = LayoutInflater.from(context).inflate(R.layout.downloaded_media_info_item, this, false);
        addView(view);
        // id of the child being looked up, reported when it is missing
        int missingId = R.id.author_name;
        // Children are checked in a fixed order, and missingId moves forward before each lookup,
        // so the exception names the first absent child: if author_name and duration are found but
        // icon_menu is not, missingId is R.id.icon_menu when the chain stops.
        TextView authorNameView = (TextView) ViewBindings.findChildViewById(view, R.id.author_name);
        if (authorNameView != null) {
            // The inflated root must be a ConstraintLayout; any other root type fails here with a
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.duration;
            TextView durationView = (TextView) ViewBindings.findChildViewById(view, R.id.duration);
            if (durationView != null) {
                missingId = R.id.icon_menu;
                ImageView iconMenuView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_menu);
                if (iconMenuView != null) {
                    missingId = R.id.media_source;
                    MediaSourceView mediaSourceView = (MediaSourceView) ViewBindings.findChildViewById(view, R.id.media_source);
                    if (mediaSourceView != null) {
                        missingId = R.id.title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (titleView != null) {
                            missingId = R.id.video_icon;
                            ShapeableImageView videoIconView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.video_icon);
                            if (videoIconView != null) {
                                binding = DownloadedMediaInfoItemBinding.bind(root);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and the full resource name of that ID
        // is appended to the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Setters only store values; a change reaches the screen only when the item model's post-bind
     * runs again.
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMediaIconUrl(String mediaIconUrl) {
        this.mediaIconUrl = mediaIconUrl;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getDuration() {
        return duration;
    }

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public View.OnClickListener getMenuClickListener() {
        return menuClickListener;
    }

    public void setMenuClickListener(View.OnClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
