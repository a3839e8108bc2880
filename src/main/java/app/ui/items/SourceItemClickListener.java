/*
 * Click handler tied to one list position: on click it fetches the media source at that position
 * from the app's source list and passes it to the view's tab callback.
 */
package app.ui.items;

import android.view.View;

import app.functions.Callback;

import com.video.downloader.snapx.domain.model.MediaSource;

public final class SourceItemClickListener implements View.OnClickListener {
    public final InputDownloadView inputDownloadView;
    public final int position;

    public SourceItemClickListener(final InputDownloadView inputDownloadView, final int index) {
        this.inputDownloadView = inputDownloadView;
        this.position = index;
    }

    @Override
    public final void onClick(final View view) {
        final InputDownloadView inputDownloadView = this.inputDownloadView;
        final int index = this.position;
        final Callback onTabClickListener = inputDownloadView.onTabClickListener;
        // With no callback set, the click is ignored.
        if (onTabClickListener != null) {
            // The stored position must be a valid index into this list.
            onTabClickListener.invoke(MediaSource.Companion.getMediaSourcesForApp().get(index));
        }
    }
}
