package app.mission

import com.video.downloader.snapx.mission.MissionViewModel

class ReferrerNumberLambda(
    private val viewModel: MissionViewModel,
    private val referrerToken: String
) {

    suspend operator fun invoke() {
        // Any failure from the fetch is swallowed, and progress keeps its current value.
        runCatching {
            viewModel.settings.fetchReferrerNumber(referrerToken).numberReferrer
        }.onSuccess { viewModel.progress.value = it }
    }
}
