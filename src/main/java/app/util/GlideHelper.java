package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.snaptik.tt.downloader.nologo.nowatermark.R;

/**
 * The common look of the recommendation images: a placeholder while loading or when the load
 * fails, and a 300 ms cross-fade.
 */
public final class GlideHelper {

    public static RequestBuilder<Drawable> applyDefaults(RequestBuilder<Drawable> request, Context context) {
        return request.placeholder(R.drawable.ic_video_placeholder)
                .error(R.drawable.ic_video_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade(300));
    }
}
