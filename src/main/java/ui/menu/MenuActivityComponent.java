package ui.menu;

import com.video.downloader.snapx.ui.menu.MenuActivity;

/**
 * Component contract that MenuActivityInjector uses to inject a MenuActivity.
 */
public interface MenuActivityComponent {
    void inject(MenuActivity activity);
}
