package usecase

import app.ui.common.DispatcherProvider
import com.video.downloader.snapx.domain.model.RecommendationVideo
import repository.DownloadManager
import timber.log.Timber

/**
 * The recommended videos for a country, from the media-info API. A failed call is logged and
 * gives no videos, as the other API use cases give a failure instead of throwing.
 */
class VideoRecommendationSource(
    val dispatchers: DispatcherProvider,
    val repository: DownloadManager
) {
    suspend fun fetchVideos(country: String): List<RecommendationVideo> = try {
        repository.api.fetchRecommendationVideos(country)
    } catch (e: Exception) {
        Timber.e(e)
        emptyList()
    }
}
