package usecase

import com.video.downloader.snapx.domain.model.UpdateAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * GetUpdateAppInfoUseCase's suspend call: the update notice of remote config, read on the io
 * dispatcher by its compiled body GetUpdateAppInfoContinuation (an empty notice, status 0, when the
 * value is malformed).
 */
@Suppress("UNCHECKED_CAST")
suspend fun GetUpdateAppInfoUseCase.execute(): UpdateAppInfo = withContext(
    settingsStore.io,
    GetUpdateAppInfoContinuation(this, null) as suspend CoroutineScope.() -> UpdateAppInfo
)
