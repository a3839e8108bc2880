/*
 * Supplies a ViewPager2 with one fragment per media item, choosing a video or photo viewer by the
 * item's type. The item's path is passed in the fragment arguments under "url_bundle_key". The
 * list passed to the constructor is stored as is, not copied.
 */
package app.viewer;

import androidx.core.os.BundleKt;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Class containing pager adapter
 */
public final class MediaPagerAdapter extends FragmentStateAdapter {

    // <editor-fold desc="Fields" defaultstate="collapsed">
    public final List<MediaUiModel> items;
    // </editor-fold>

    public MediaPagerAdapter(ArrayList<MediaUiModel> items, MediaViewerActivity activity) {
        super(activity);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The page count is always the current list size.
        return items.size();
    }

    @Override
    public Fragment createFragment(int position) {
        MediaUiModel item = items.get(position);
        Fragment fragment;
        // Switching on an enum throws NullPointerException if the item's type is null.
        switch (item.type) {
            case VIDEO:
                fragment = new VideoViewerFragment();
                // The key must match what the viewer reads; PhotoViewerFragment reads
                // "url_bundle_key" in onViewCreated.
                fragment.setArguments(BundleKt.bundleOf(new Pair<>("url_bundle_key", item.path)));
                return fragment;
            case PHOTO:
                fragment = new PhotoViewerFragment();
                fragment.setArguments(BundleKt.bundleOf(new Pair<>("url_bundle_key", item.path)));
                return fragment;
            default:
                // Reached only by a MediaType constant that has no case above.
                throw new NoWhenBranchMatchedException();
        }
    }
}
