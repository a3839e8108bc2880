/*
 * Click listener holding callbacks, a media item and one quality option; each click forwards all
 * three, with the view, to HomeEpoxyController.onQualityItemClick.
 */
package app.home;

import android.view.View;

import com.video.downloader.snapx.domain.model.VideoQualityItem;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;

public final class QualityClickListener implements android.view.View.OnClickListener {
    public final HomeEpoxyController.Callbacks target;
    public final MediaItemUiState mediaItemUiState;
    public final VideoQualityItem qualityItem;

    public QualityClickListener(HomeEpoxyController.Callbacks callbacks, MediaItemUiState mediaItemUiState, VideoQualityItem videoQualityItem) {
        this.target = callbacks;
        this.mediaItemUiState = mediaItemUiState;
        this.qualityItem = videoQualityItem;
    }

    @Override
    public final void onClick(View view) {
        // Both values are fixed at construction, so the click carries the quality this listener
        // was built with.
        HomeEpoxyController.onQualityItemClick(this.target, mediaItemUiState, qualityItem, view);
    }
}
