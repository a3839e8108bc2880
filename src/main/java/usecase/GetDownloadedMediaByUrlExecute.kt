package usecase

class GetDownloadedMediaByUrlExecute(
   private val repository: GetDownloadedMediaByUrlUseCase,
   private val url: String
) {
    /**
     * Looks up a stored download by its URL through the download manager's DAO.
     */
    suspend operator fun invoke(): MediaDownloadEntity{
        return repository.downloadManager.dao.getMediaByUrl(url)
    }
}
