package usecase

import com.video.downloader.snapx.domain.model.RecommendationApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * GetRecommendationAppsUseCase's suspend call: the recommended apps of remote config, read on the io
 * dispatcher by its compiled body GetRecommendationAppsContinuation ([] when the value is malformed).
 */
@Suppress("UNCHECKED_CAST")
suspend operator fun GetRecommendationAppsUseCase.invoke(): List<RecommendationApp> = withContext(
    settingsStore.io,
    GetRecommendationAppsContinuation(this, null) as suspend CoroutineScope.() -> List<RecommendationApp>
)
