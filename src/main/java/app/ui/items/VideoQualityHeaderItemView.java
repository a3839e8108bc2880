/*
 * Builds the quality header by inflating its layout into this ConstraintLayout and checking that
 * the download and quality text views exist; if either is missing it throws with that view's
 * resource name, and it keeps no references or state.
 */
package app.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

public final class VideoQualityHeaderItemView extends ConstraintLayout {
    public VideoQualityHeaderItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.video_quality_header_item_view, this);
        // i always holds the ID being looked up, so a missing view can be named in the error.
        int i = R.id.download;
        // The quality view is checked only if the download view was found, so the error names the
        // first view that is missing.
        if (((TextView) ViewBindings.findChildViewById(this, R.id.download)) != null) {
            i = R.id.quality;
            if (((TextView) ViewBindings.findChildViewById(this, R.id.quality)) != null) {
                return;
            }
        }
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
