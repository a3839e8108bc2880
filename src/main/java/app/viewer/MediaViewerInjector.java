/*
 * On context availability, injects the activity once through its generated component.
 */
package app.viewer;

import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MediaViewerInjector implements OnContextAvailableListener {

    public final MediaViewerBaseActivity activity;

    public MediaViewerInjector(MediaViewerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {

        // Guards against repeated context callbacks.
        if (!activity.injected) {
            // The casts require a MediaViewerActivity whose component implements
            // MediaViewerInjectionTarget; otherwise a ClassCastException is thrown.
            activity.injected = true;
            ((MediaViewerInjectionTarget)activity.generatedComponent()).inject((MediaViewerActivity) activity);
        }
    }
}
