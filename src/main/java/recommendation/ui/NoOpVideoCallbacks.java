/*
 * Callbacks that accept a selected video and do nothing beyond rejecting a null one, so selecting
 * a video in the list has no effect.
 */
package recommendation.ui;

import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;

import eg.Intrinsics;

public final class NoOpVideoCallbacks implements RecommendationVideosEpoxyController.Callbacks {
    @Override
    public void onVideoSelected(RecommendationVideo video) {
        Intrinsics.checkNotNullParameter(video, "video");
    }
}
