/*
 * Row view for one downloaded media item. The constructor inflates the row layout into this
 * FrameLayout, looks up six required child views and keeps them in a
 * DownloadedMediaInfoItemViewBinding, throwing if any is absent. The public properties and their
 * setters only store values. DownloadedMediaInfoItemViewModel sets them, and its bind method reads
 * them back and writes them into the child views.
 */
package download.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.MediaSourceView;

import common.ViewFinder;
import databinding.DownloadedMediaInfoItemViewBinding;

public final class DownloadedMediaInfoItemView extends FrameLayout {
    /**
     * Setting a property here changes nothing on screen by itself; only the model's bind step
     * copies these values into the child views.
     */
    public String mediaIconUrl;

    public String mediaTitle;

    public String authorName;

    public String duration;

    public MediaSource mediaSource;

    public View.OnClickListener menuClickListener;

    public View.OnClickListener clickListener;

    /**
     * Holds the inflated root as a ConstraintLayout plus its six children. It is assigned only
     * when every lookup succeeds, because the constructor throws otherwise.
     */
    public final DownloadedMediaInfoItemViewBinding binding;

    public DownloadedMediaInfoItemView(Context context) {
        super(context, null);
        // Inflated with attachToRoot false and then added by hand, so view is the layout's own
        // root rather than this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.downloaded_media_info_item_view, this, false);
        this.addView(view);
        // infoItemView always holds the ID currently being looked up, so a failed lookup is
        // reported with exactly that ID. For example, a missing duration view produces a message
        // naming the duration resource.
        int infoItemView = R.id.author_name;
        TextView tv = (TextView) ViewFinder.findChildView(view, infoItemView);
        if(tv != null) {
            infoItemView = R.id.duration;
            TextView text_view_duration = (TextView) ViewFinder.findChildView(view, infoItemView);
            if(text_view_duration != null) {
                infoItemView = R.id.icon_menu;
                ImageView video_icon_menu = (ImageView) ViewFinder.findChildView(view, infoItemView);
                if(video_icon_menu != null) {
                    infoItemView = R.id.media_source;
                    MediaSourceView media_source = (MediaSourceView) ViewFinder.findChildView(view, infoItemView);
                    if(media_source != null) {
                        infoItemView = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildView(view, infoItemView);
                        if(title != null){
                            infoItemView = R.id.video_icon;
                            ShapeableImageView shape_thumb = (ShapeableImageView) ViewFinder.findChildView(view, infoItemView);
                            if(shape_thumb != null) {
                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one.
                                this.binding = new DownloadedMediaInfoItemViewBinding(tv, (ConstraintLayout)view, text_view_duration, video_icon_menu, media_source, title, shape_thumb);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; the message is built from the
        // resource name of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(infoItemView)));

    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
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

    public final View.OnClickListener getMenuClickListener() {
        return this.menuClickListener;
    }

    /**
     * Like the other setters, this stores the value without touching the binding.
     */
    public final void setAuthorName(String string) {
        this.authorName = string;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void setDuration(String string) {
        this.duration = string;
    }

    public final void setMediaIconUrl(String string) {
        this.mediaIconUrl = string;
    }

    public final void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public final void setMediaTitle(String string) {
        this.mediaTitle = string;
    }

    public final void setMenuClickListener(View.OnClickListener listener) {
        this.menuClickListener = listener;
    }
}
