/*
 * Click callbacks handed to the Epoxy controller in onViewCreated. onVideoClicked only rejects a
 * null video and takes no other action.
 */
package app.recommendation;

import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCallbacks implements RecommendationVideosEpoxyController.Callbacks {
    @Override
    public final void onVideoClicked(final RecommendationVideo video) {
        Intrinsics.checkNotNullParameter((Object)video, "video");
    }
}
