package api

import com.video.downloader.snapx.data.remote.response.FacebookMediaResponse
import com.video.downloader.snapx.data.remote.response.InstagramMediaResponse
import com.video.downloader.snapx.data.remote.response.TiktokMediaResponse
import com.video.downloader.snapx.data.remote.response.TiktokVideoHdResponse
import com.video.downloader.snapx.data.remote.response.TwitterMediaResponse
import com.video.downloader.snapx.domain.model.RecommendationVideo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The media-info API. Each media method takes the link of a post and answers that post's media;
 * the recommended videos are asked for by country.
 */
interface AppApiService {
    @GET("tiktok")
    suspend fun fetchTiktokMedia(@Query("url") url: String): TiktokMediaResponse

    @GET("tiktok/hd")
    suspend fun getTiktokVideoHd(@Query("id") awemeId: String?): TiktokVideoHdResponse

    @GET("facebook")
    suspend fun fetchFacebookMedia(@Query("url") url: String): FacebookMediaResponse

    @GET("instagram")
    suspend fun fetchInstagramMedia(@Query("url") url: String): InstagramMediaResponse

    @GET("twitter")
    suspend fun fetchTwitterMedia(@Query("url") url: String): TwitterMediaResponse

    @GET("recommendation/videos")
    suspend fun fetchRecommendationVideos(@Query("country") country: String): List<RecommendationVideo>
}
