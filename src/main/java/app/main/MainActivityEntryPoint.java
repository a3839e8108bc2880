/*
 * The activity component is cast to this to inject MainActivity's fields.
 */
package app.main;

import com.video.downloader.snapx.ui.MainActivity;

public interface MainActivityEntryPoint {
    void injectMainActivity(MainActivity mainActivity);
}
