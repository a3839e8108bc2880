package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.home.HomeFragment;

import enums.EnumSupport;

import render.UnexpectedBranchException;

import runtime.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    @Override
    public final int getItemCount() {
        // The page count follows the length of EnumSupport.values(2), so createFragment must
        // handle every ordinal that array can produce.
        return EnumSupport.values(2).length;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Only ordinals 0 and 1 map to a fragment; any further entry throws
        // UnexpectedBranchException. Each call returns a new instance.
        int tab = EnumSupport.ordinal(EnumSupport.values(2)[position]);
        if (tab == 0) {
            return new HomeFragment();
        }
        if (tab == 1) {
            return new DownloadedVideosFragment();
        }
        throw new UnexpectedBranchException();
    }
}
