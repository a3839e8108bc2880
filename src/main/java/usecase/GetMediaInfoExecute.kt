/*
 * Fetches media info for a URL from the service that matches its source, adds a TikTok HD link
 * when allowed, and parses the response into a Media. The TikTok check here and the per-source
 * helpers in GetMediaInfoUseCase throw RemoteMediaException on error responses. That exception,
 * like any other in fetching or parsing, is logged and returned as a failed Result instead of
 * being thrown.
 */
package usecase

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.video.downloader.snapx.data.remote.response.MediaResponse
import com.video.downloader.snapx.data.remote.response.TiktokMediaResponse
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import kotlinx.coroutines.coroutineScope
import app.media.MediaParser
import timber.log.Timber

class GetMediaInfoExecute(
    private val params: GetMediaInfoUseCase.Params,
    private val mediaInfoSource: GetMediaInfoUseCase
) {
    suspend operator fun invoke(): Result<Media?> {
        return try {
            val media: MediaResponse = when (params.urlInfo.mediaSource) {
                MediaSource.TIKTOK -> coroutineScope {
                    mediaInfoSource.remoteDataSource.api.fetchTiktokMedia(params.urlInfo.url).also {
                        // A null or zero code counts as success. For example, code 5 throws with
                        // the response message.
                        if (it.code != null && it.code != 0) {
                            throw GetMediaInfoUseCase.RemoteMediaException(it.message)
                        }
                    }
                }
                MediaSource.FACEBOOK -> mediaInfoSource.fetchFacebookMedia(params.urlInfo.url)
                MediaSource.INSTAGRAM -> mediaInfoSource.fetchInstagramMedia(params.urlInfo.url)
                MediaSource.TWITTER -> mediaInfoSource.fetchTwitterMedia(params.urlInfo.url)
            }
            // The HD link is only looked up for TikTok posts without image slides
            val hdLink = if (params.canDownloadHd
                        && Firebase.remoteConfig.getBoolean("enable_download_tiktok_video_hd")
                        && params.urlInfo.mediaSource == MediaSource.TIKTOK
                        && media is TiktokMediaResponse
                        && !media.awemeId.isNullOrEmpty()
                        && media.render?.images.isNullOrEmpty()
            ) {
                // A failed HD lookup becomes null, so the media is still parsed, just without an
                // HD link.
                try {
                    mediaInfoSource.remoteDataSource.api.getTiktokVideoHd(media.awemeId).url
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // The parser receives the original URL, the raw response and the HD link, which may be
            // null.
            val entity = mediaInfoSource.mediaMapper.parse(
                MediaParser.InputData(
                    params.urlInfo.url,
                    media,
                    hdLink
                )
            )
            Result.success(entity)
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure(e)
        }
    }
}
