package app.viewer;

import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

/**
 * Interface for providing Hilt injection
 */
public interface MediaViewerInjectionTarget {
    /**
     * The object from generatedComponent() is cast to this type to inject the activity.
     */
    void inject(MediaViewerActivity activity);
}
