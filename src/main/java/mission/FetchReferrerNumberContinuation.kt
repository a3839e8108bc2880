/*
 * Fetches the referrer record on the IO dispatcher and publishes its referrer number as
 * progressState; failures are caught and leave progress unchanged.
 */
package mission

import com.video.downloader.snapx.mission.MissionViewModel

import kotlinx.coroutines.withContext

// Body launched by MissionViewModel.getReferrerNumber
suspend fun MissionViewModel.fetchReferrerNumber(referrer: String) {
    val result = runCatching {
        withContext(repository.dispatchers.io) {
            repository.fetchReferrer(referrer)
        }.numberReferrer
    }
    if (result.isSuccess) progressState.value = result.getOrThrow()
}
