/*
 * Click listener that hands its captured home callbacks and media item, together with the clicked
 * view, to HomeEpoxyController.handleSlideShowClick.
 */
package app.home;

import android.view.View;

import com.video.downloader.snapx.ui.home.HomeEpoxyController;

public final class HomeItemClickListener implements View.OnClickListener {
    public final HomeEpoxyController.Callbacks controller;
    public final MediaItemUiState item;

    public HomeItemClickListener(HomeEpoxyController.Callbacks controller, MediaItemUiState item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are final, so each click passes the item bound when this listener was made.
        HomeEpoxyController.handleSlideShowClick(controller, item, view);
    }
}
