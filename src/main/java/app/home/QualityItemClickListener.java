package app.home;

import android.view.View;

import com.video.downloader.snapx.domain.model.VideoQualityItem;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;

/**
 * A click listener for one quality option of a media row. It passes every click, along with its
 * captured callbacks, MediaItemUiState and VideoQualityItem, to
 * HomeEpoxyController.handleQualityItemClick together with the clicked view, so each option
 * remembers which item and quality it stands for.
 */
public final class QualityItemClickListener implements View.OnClickListener {
    public final HomeEpoxyController.Callbacks callbacks;
    public final MediaItemUiState mediaItem;
    public final VideoQualityItem qualityItem;

    public QualityItemClickListener(HomeEpoxyController.Callbacks callbacks, 
                                    MediaItemUiState mediaItem, 
                                    VideoQualityItem qualityItem) {
        this.callbacks = callbacks;
        this.mediaItem = mediaItem;
        this.qualityItem = qualityItem;
    }

    @Override
    public final void onClick(View view) {
        HomeEpoxyController.handleQualityItemClick(callbacks, mediaItem, qualityItem, view);
    }
}
