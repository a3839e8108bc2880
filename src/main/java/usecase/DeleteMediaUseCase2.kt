/*
 * Removes one media row through the repository's DAO on the provider's io dispatcher. Whatever
 * dao.delete returns becomes the value of execute.
 */
package usecase

import app.ui.common.DispatcherProvider
import com.video.downloader.snapx.domain.model.Media
import repository.DownloadManager
import kotlinx.coroutines.withContext

/**
 * Deletes one downloaded media from the database.
 */
class DeleteMediaUseCase2(
    val dispatchers: DispatcherProvider,
    val downloadManager: DownloadManager
) {
    suspend fun execute(media: Media) = withContext(dispatchers.io) {
        downloadManager.dao.delete(media)
    }
}
