/*
 * View shown when the list has no items: it inflates the empty-state layout as its single child
 * and paints its own background with the theme's uiBackgroundColor attribute.
 */
package app.download.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ui.common.ThemeUtils;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.LayoutEmptyBinding;

@SuppressLint("ViewConstructor")
public final class EmptyStateView extends FrameLayout {

    public EmptyStateView(@NonNull Context context) {
        super(context, null);
        var view = LayoutInflater.from(context).inflate(R.layout.layout_empty, this, false);
        addView(view);
        LayoutEmptyBinding.bind(view);
        // The color is resolved once, from the theme of the context passed in.
        setBackgroundColor(ThemeUtils.getThemeColor(context, R.attr.uiBackgroundColor));
    }
}
