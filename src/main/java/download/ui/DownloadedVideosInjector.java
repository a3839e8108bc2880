/*
 * Single-method contract for injecting dependencies into a DownloadedVideosFragment.
 */
package download.ui;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;

public interface DownloadedVideosInjector {
    void injectInto(DownloadedVideosFragment downloadedVideosFragment);
}
