/*
 * Holds the parser, API access and dispatchers used for media-info lookup. fetch hands itself to
 * GetMediaInfoExecute so the executor can reach these members. Each per-source helper calls the
 * API and throws RemoteMediaException when that service's error marker is set.
 */
package usecase

import com.video.downloader.snapx.data.remote.response.FacebookMediaResponse
import com.video.downloader.snapx.data.remote.response.InstagramMediaResponse
import com.video.downloader.snapx.data.remote.response.TwitterMediaResponse
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.UrlInfo
import app.premium.PremiumPlanRepository
import repository.DownloadManager
import app.ui.common.DispatcherProvider
import app.media.MediaParser

class GetMediaInfoUseCase(
    val mediaMapper: MediaParser,
    val remoteDataSource: DownloadManager,
    val localDataSource: DispatcherProvider,
    private val remoteConfigDataSource: PremiumPlanRepository
) {
    data class Params(
        val urlInfo: UrlInfo,
        val canDownloadHd: Boolean
    )

    suspend fun fetch(params: Params): Result<Media?> = GetMediaInfoExecute(params, this)()

    suspend fun fetchFacebookMedia(url: String): FacebookMediaResponse =
        remoteDataSource.api.fetchFacebookMedia(url).also {
            /**
             * Only an explicit true is an error. A null isError passes.
             */
            if (it.isError == true) {
                throw RemoteMediaException(it.message)
            }
        }

    suspend fun fetchInstagramMedia(url: String): InstagramMediaResponse =
        remoteDataSource.api.fetchInstagramMedia(url).also {
            // Only statusCode -1 is treated as an error. Null and all other values pass.
            if (it.statusCode == -1) {
                throw RemoteMediaException(it.message)
            }
        }

    suspend fun fetchTwitterMedia(url: String): TwitterMediaResponse =
        remoteDataSource.api.fetchTwitterMedia(url).also {
            // Twitter must return exactly 0. A null code, or a code such as 1 or -1, throws.
            if (it.statusCode == null || it.statusCode != 0) {
                throw RemoteMediaException(it.message)
            }
        }


    /**
     * The message comes straight from the response and may be null.
     */
    class RemoteMediaException(message: String?): Exception(message)
}
