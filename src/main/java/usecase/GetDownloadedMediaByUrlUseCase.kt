package usecase

import app.ui.common.DispatcherProvider
import com.video.downloader.snapx.domain.model.Media
import repository.DownloadManager
import kotlinx.coroutines.withContext

/**
 * The saved download of a post link, or null when it was never downloaded.
 */
class GetDownloadedMediaByUrlUseCase(
    val dispatchers: DispatcherProvider,
    val downloadManager: DownloadManager
) {
    suspend operator fun invoke(url: String): Media? = withContext(dispatchers.io) {
        GetDownloadedMediaByUrlExecute(this@GetDownloadedMediaByUrlUseCase, url)()
    }
}
