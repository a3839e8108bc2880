/*
 * Fetches the referral count for a token on the IO dispatcher and publishes it to progressState,
 * which selects the mission steps.
 */
package app.mission

import com.video.downloader.snapx.mission.MissionViewModel
import kotlinx.coroutines.withContext

class ReferrerNumberLambda(
    private val viewModel: MissionViewModel,
    private val referrerToken: String
) {

    suspend operator fun invoke() {
        // A failed fetch is dropped and leaves progressState unchanged.
        runCatching {
            withContext(viewModel.repository.dispatchers.io) {
                viewModel.repository.getReferrer(referrerToken)
            }.numberReferrer
        }.onSuccess { viewModel.progressState.value = it }
    }
}
