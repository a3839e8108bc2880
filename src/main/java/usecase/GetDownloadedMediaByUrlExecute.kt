/*
 * Looks up a stored Media record by URL through the download manager's DAO and returns its
 * nullable result unchanged.
 */
package usecase

import com.video.downloader.snapx.domain.model.Media

class GetDownloadedMediaByUrlExecute(
   private val repository: GetDownloadedMediaByUrlUseCase,
   private val url: String
) {
    suspend operator fun invoke(): Media?{
        return repository.downloadManager.dao.findByUrl(url)
    }
}
