/*
 * Pushes each list from viewModel.videos into epoxyController.setVideos; observe suspends while
 * the flow is collected.
 */
package app.recommendation

import kotlinx.coroutines.flow.collectLatest

class RecommendationVideosObserver(private val fragment: RecommendationVideosFragment) {
    suspend fun observe() = with(fragment) {
        viewModel.videos.collectLatest { videos ->
            epoxyController.setVideos(videos)
        }
    }
}
