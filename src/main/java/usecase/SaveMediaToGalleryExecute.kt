package usecase

import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

/**
 * SaveMediaToGalleryUseCase.execute: moves a cache file into the gallery on the io dispatcher and
 * gives its gallery path; on failure the error is logged and the cache file deleted. Its decompiled
 * form is SaveMediaToGalleryContinuation, which Java cannot compile (it boxes a kotlin.Result).
 */
suspend fun SaveMediaToGalleryUseCase.execute(path: String): Result<String> = withContext(settingsStore.io) {
    runCatching { downloader.saveToGallery(path) }.onFailure {
        Timber.e(it)
        File(path).delete()
    }
}
