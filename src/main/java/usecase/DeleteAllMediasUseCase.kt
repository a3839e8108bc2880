/*
 * Clears the downloaded-media table through the repository's DAO. The call runs on the provider's
 * io dispatcher, and the caller resumes on its own context.
 */
package usecase

import app.ui.common.DispatcherProvider
import repository.DownloadManager
import kotlinx.coroutines.withContext

/**
 * Deletes every downloaded media from the database.
 */
class DeleteAllMediasUseCase(
    val dispatchers: DispatcherProvider,
    val downloadManager: DownloadManager
) {
    suspend fun execute() = withContext(dispatchers.io) {
        downloadManager.dao.deleteAll()
    }
}
