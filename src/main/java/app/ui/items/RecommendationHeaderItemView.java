/*
 * A horizontal header row that inflates its layout and binds a title and a "view more" text view.
 * The constructor throws if either child is missing, naming the first absent id. The title string
 * and the optional listener are only stored in fields here. getTitle throws if it is called before
 * setTitle.
 */
package app.ui.items;

import app.signals.ViewBinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import ads.render.RecommendationHeaderItemBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecommendationHeaderItemView extends LinearLayout {

    /**
     * Set only when both child views are found; otherwise the constructor throws.
     */
    public final RecommendationHeaderItemBinding binding;

    public String title;
    @Nullable
    public View.OnClickListener viewMoreClickListener;

    public RecommendationHeaderItemView(@NotNull Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.recommendation_header_item_view,
                this);
        // Look up the required child views; the first missing one is reported by name
        int missingId = R.id.title;
        TextView titleView = (TextView) ViewBinder.findChildViewById(this, R.id.title);
        if (titleView != null) {
            // The tracked id moves forward before the second lookup, so the exception names
            // view_more when only that view is missing.
            missingId = R.id.view_more;
            TextView viewMoreView = (TextView) ViewBinder.findChildViewById(this, R.id.view_more);
            if (viewMoreView != null) {
                binding = new RecommendationHeaderItemBinding(this, titleView, viewMoreView);
                setOrientation(LinearLayout.HORIZONTAL);
                return;
            }
        }
        // Turns the missing id into its resource name for the exception message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NotNull
    public final String getTitle() {
        String title = this.title;
        if (title == null) {
            // This call throws, so a null title is never returned.
            Intrinsics.throwUninitializedPropertyAccessException("title");
        }
        return title;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    @Nullable
    public final View.OnClickListener getViewMoreClickListener() {
        return this.viewMoreClickListener;
    }

    public final void setViewMoreClickListener(@Nullable View.OnClickListener listener) {
        this.viewMoreClickListener = listener;
    }
}
