/*
 * A click listener for one media row that passes every click, along with its captured callbacks
 * and MediaItemUiState, to HomeEpoxyController.handleRetryClick, which also takes the clicked
 * view.
 */
package app.home;

import android.view.View;

import com.video.downloader.snapx.ui.home.HomeEpoxyController;

public final class MediaItemClickListener implements View.OnClickListener {
    public final HomeEpoxyController.Callbacks callbacks;
    public final MediaItemUiState mediaItem;

    public MediaItemClickListener(HomeEpoxyController.Callbacks callbacks, MediaItemUiState mediaItem) {
        this.callbacks = callbacks;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        HomeEpoxyController.handleRetryClick(callbacks, mediaItem, view);
    }
}
