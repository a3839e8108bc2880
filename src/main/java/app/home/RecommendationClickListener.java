/*
 * A click listener with no item data that passes every click and its view to
 * HomeEpoxyController.handleReadyOtherVideosClick with the captured callbacks.
 */
package app.home;

import android.view.View;

import com.video.downloader.snapx.ui.home.HomeEpoxyController;

public final class RecommendationClickListener implements View.OnClickListener {
    public final HomeEpoxyController.Callbacks callbacks;

    public RecommendationClickListener(HomeEpoxyController.Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onClick(View view) {
        HomeEpoxyController.handleReadyOtherVideosClick(callbacks, view);
    }
}
