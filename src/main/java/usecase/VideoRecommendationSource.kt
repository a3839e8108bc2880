package usecase

import app.ui.common.DispatcherProvider
import com.video.downloader.snapx.domain.model.RecommendationVideo
import repository.DownloadManager

/**
 * The recommended videos for a country. No source of recommended videos exists in the app (no
 * API call or config key names them), so the list is empty.
 */
class VideoRecommendationSource(
    val dispatchers: DispatcherProvider,
    val repository: DownloadManager
) {
    suspend fun fetchVideos(country: String): List<RecommendationVideo> = emptyList()
}
