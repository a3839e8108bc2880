/*
 * Horizontal, padded row whose child views act as mutually exclusive choices. Setting the position
 * updates every child's selected state to match it.
 */
package com.video.downloader.snapx.ui.customview;

import app.ui.common.ThemeUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.ranges.RangesKt;

import kotlin.collections.IntIterator;

public final class IapPackageSelectionView extends LinearLayout {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Starts at 0, equal to DEFAULT_POSITION. Writing the field directly skips the child update
     * done by the setter.
     */
    public int selectedPosition;

    public IapPackageSelectionView(Context context, AttributeSet set) {
        super(context, set);

        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.iap_items_background);

        // Padding is 2dp converted to pixels, so it scales with screen density.
        int dpToPx = ThemeUtils.dpToPx(context, 2);
        setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
        // With three children and position 1, only child 1 is selected. An out-of-range position
        // such as -1 leaves no child selected.
        Iterator<Integer> it = ((Iterable<Integer>) RangesKt.until(0, getChildCount())).iterator();
        while (it.hasNext()) {
            int nextInt = ((IntIterator) it).nextInt();
            getChildAt(nextInt).setSelected(this.selectedPosition == nextInt);
        }
    }

}
