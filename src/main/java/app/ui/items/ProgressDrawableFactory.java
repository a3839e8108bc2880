/*
 * Supplies the function that MediaInfoItemView's Lazy calls once to create its thumbnail
 * placeholder. invoke sizes the stroke and radius from dp values, sets a single color, and starts
 * the animation before returning the drawable.
 */
package app.ui.items;

import android.content.Context;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.ui.common.ThemeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily builds the white spinning placeholder shown while the media icon loads.
public final class ProgressDrawableFactory extends Lambda<Object> implements Function0<Object> {

    public final Context context;

    public ProgressDrawableFactory(Context context) {
        // 0 is the function's arity: invoke takes no arguments.
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        CircularProgressDrawable drawable = new CircularProgressDrawable(this.context);
        Context context = this.context;
        // The 2 dp stroke and 10 dp radius are converted to pixels for the current screen density.
        float strokeWidth = ThemeUtils.dpToPx(context, 2);
        drawable.setStrokeWidth(strokeWidth);
        float centerRadius = ThemeUtils.dpToPx(context, 10);
        drawable.setCenterRadius(centerRadius);
        int color = ContextCompat.getColor(context, R.color.white);
        drawable.setColorSchemeColors(color);
        // Started here so it already spins when Glide first shows it as a placeholder.
        drawable.start();
        return drawable;
    }
}
