/*
 * Placeholder view for an empty downloads list. It inflates layout_empty into this FrameLayout,
 * binds it through LayoutEmptyBinding without keeping the result, and paints its background with
 * the colour resolved from the uiBackgroundColor theme attribute.
 */
package download.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import common.ThemeColors;
import databinding.LayoutEmptyBinding;

public final class EmptyItemView extends FrameLayout {


    public EmptyItemView(Context context) {
        super(context, null);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty, this, false);
        this.addView(view);
        LayoutEmptyBinding.bind(view);
        this.setBackgroundColor(ThemeColors.resolveColor(context, R.attr.uiBackgroundColor));
    }
}
