/*
 * A click listener for one list item. It keeps the controller and the item's video and forwards
 * each click, with the clicked view, to RecommendationVideosEpoxyController.handleVideoClick.
 */
package recommendation.ui;

import android.view.View;

import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;

public final class VideoClickListener implements View.OnClickListener {
    public final RecommendationVideosEpoxyController controller;
    public final RecommendationVideo video;

    public VideoClickListener(RecommendationVideosEpoxyController controller, RecommendationVideo video) {
        this.controller = controller;
        this.video = video;
    }

    @Override
    public final void onClick(View it) {
        RecommendationVideosEpoxyController.handleVideoClick(controller, video, it);
    }
}
