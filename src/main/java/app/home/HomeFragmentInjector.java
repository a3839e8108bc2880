package app.home;

import com.video.downloader.snapx.ui.home.HomeFragment;

// Injects the dependencies of a HomeFragment.
public interface HomeFragmentInjector {
    /**
     * Called from HiltHomeFragment.onAttach, which guards it with its injected flag so it runs
     * once per fragment.
     */
    void inject(HomeFragment fragment);
}
