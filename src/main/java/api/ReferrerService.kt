package api

import com.video.downloader.snapx.data.remote.response.ReferrerResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The referral API: how many installs a referrer brought, the mission plan they earned, and the
 * registration of a new install under a referrer.
 */
interface ReferrerService {
    @GET("referrer")
    suspend fun getReferrer(@Query("referrer") referrer: String): ReferrerResponse

    @POST("mission")
    suspend fun syncMission(@Query("referrer") referrer: String, @Query("plan") plan: String)

    @POST("referrer")
    suspend fun registerReferrer(
        @Query("token") token: String,
        @Query("package") packageName: String,
        @Query("install_referrer") installReferrer: String?
    ): Response<Unit>
}
