/*
 * Holds a controller and one video. On click it passes both, plus the clicked view, to the
 * controller's static onVideoClick, so each item's listener carries its own video.
 */
package app.recommendation;

import android.view.View;

import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;

public final class VideoClickListener implements View.OnClickListener {
    public final RecommendationVideosEpoxyController controller;
    
    public final RecommendationVideo video;
    
    public VideoClickListener(final RecommendationVideosEpoxyController controller, final RecommendationVideo video) {
        super();
        this.controller = controller;
        this.video = video;
    }
    
    @Override
    public final void onClick(final View view) {
        RecommendationVideosEpoxyController.onVideoClick(this.controller, this.video, view);
    }
}
