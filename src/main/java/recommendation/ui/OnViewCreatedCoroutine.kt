package recommendation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

// Keeps the epoxy list in sync with the view model's videos while the fragment is started
internal suspend fun RecommendationVideosFragment.collectVideos() {
    // Cancelled on stop, restarted on start; collectLatest drops an unfinished update when a newer
    // list arrives.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.videosState.collectLatest {
            epoxyController.setVideos(it)
        }
    }
}
