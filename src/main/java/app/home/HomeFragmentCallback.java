/*
 * Declares a single-method callback that receives a home fragment to act on.
 */
package app.home;

import com.video.downloader.snapx.ui.home.HomeFragment;

public interface HomeFragmentCallback {
    void accept(HomeFragment homeFragment);
}
