/*
 * Component contract through which MenuActivityInjectCallback injects a MenuActivity.
 */
package app.ui;

import com.video.downloader.snapx.ui.menu.MenuActivity;

public interface MenuActivityComponent {
    void inject(MenuActivity menuActivity);
}
