/*
 * Holds a home fragment and, when h runs, launches from the fragment's context, returning the
 * fixed value j_2.a either way.
 */
package app.home;

import android.content.Context;
import android.content.ContextWrapper;

import app.util.ContextLauncher;

import com.video.downloader.snapx.ui.home.HomeFragment;

import dg.a_2;
import eg.k_2;
import rf.j_2;

public final class HomeFragmentAction extends k_2 implements a_2 {
    public final HomeFragment fragment;

    public HomeFragmentAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object h() {
        Context context = this.fragment.g();
        // A null context skips the launch, and the cast below requires the context to be a
        // ContextWrapper.
        if (context != null) {
            ContextLauncher.launch((ContextWrapper) context);
        }
        return j_2.a;
    }
}
