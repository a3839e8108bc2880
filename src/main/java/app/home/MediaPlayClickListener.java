/*
 * Click listener holding callbacks and one media item; each click forwards both, with the clicked
 * view, to HomeEpoxyController.onClearQualityClick.
 */
package app.home;

import android.view.View;

import com.video.downloader.snapx.ui.home.HomeEpoxyController;

public final class MediaPlayClickListener implements android.view.View.OnClickListener {
    public final HomeEpoxyController.Callbacks target;
    public final MediaItemUiState mediaItemUiState;

    public MediaPlayClickListener(HomeEpoxyController.Callbacks callbacks, MediaItemUiState mediaItemUiState) {
        this.target = callbacks;
        this.mediaItemUiState = mediaItemUiState;
    }

    @Override
    public final void onClick(View view) {
        // Uses the item captured at construction, not any newer state.
        HomeEpoxyController.onClearQualityClick(this.target, mediaItemUiState, view);
    }
}
