package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.home.HomeFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    @Override
    public final int getItemCount() {
        // Two tabs, Home and Downloads; createFragment must handle each position.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Only positions 0 and 1 map to a fragment; any other throws
        // NoWhenBranchMatchedException. Each call returns a new instance.
        int tab = position;
        if (tab == 0) {
            return new HomeFragment();
        }
        if (tab == 1) {
            return new DownloadedVideosFragment();
        }
        throw new NoWhenBranchMatchedException();
    }
}
