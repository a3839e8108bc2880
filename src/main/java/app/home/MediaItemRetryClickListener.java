/*
 * A click listener for one media row that passes every click, along with its captured callbacks
 * and MediaItemUiState, to HomeEpoxyController.handleReportClick, which also takes the clicked
 * view.
 */
package app.home;

import android.view.View;

import com.video.downloader.snapx.ui.home.HomeEpoxyController;

public final class MediaItemRetryClickListener implements View.OnClickListener {
    public final HomeEpoxyController.Callbacks callbacks;
    public final MediaItemUiState mediaItem;

    public MediaItemRetryClickListener(HomeEpoxyController.Callbacks callbacks, MediaItemUiState mediaItem) {
        this.callbacks = callbacks;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        HomeEpoxyController.handleReportClick(callbacks, mediaItem, view);
    }
}
