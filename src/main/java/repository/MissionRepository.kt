package repository

import api.ReferrerService
import app.ui.common.DispatcherProvider
import com.video.downloader.snapx.data.remote.response.ReferrerResponse
import retrofit2.Response

/**
 * The referral calls of the mission screens, the splash check and the install registration.
 * Callers switch to dispatchers.io themselves.
 */
class MissionRepository(
    private val service: ReferrerService,
    val dispatchers: DispatcherProvider
) {
    suspend fun getReferrer(referrer: String): ReferrerResponse = service.getReferrer(referrer)

    suspend fun syncMission(referrer: String, plan: String) = service.syncMission(referrer, plan)

    suspend fun registerReferrer(token: String, packageName: String, installReferrer: String?): Response<Unit> =
        service.registerReferrer(token, packageName, installReferrer)
}
