/*
 * Downloads each requested media item into the cache directory, saves each finished item to the
 * gallery and reports progress as MediaState values on a producer channel. invoke handles the
 * requests in order. It collects each download flow with a DownloadMediasCollector bound to that
 * request's index, so the next request starts only after the current flow completes. The collector
 * rewrites finished events with their gallery path and sends every state with trySend.
 */
package usecase

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.premium2.MediaEvent
import app.premium2.MediaState

class DownloadMediasExecute (
    private val params: DownloadMediasUseCase.Params,
    private val downloadUseCase: DownloadMediasUseCase
)  {
    suspend operator fun invoke(scope: ProducerScope<MediaState>) {
        for (index in params.requests.indices) {
            // The extension depends on isVideo: ".mp4" for video and ".jpg" for anything else. The
            // base name is the current millisecond clock value.
            val fileName = if (params.requests[index].isVideo) System.currentTimeMillis()
                .toString() + ".mp4" else System.currentTimeMillis().toString() + ".jpg"
            downloadUseCase.networkSource.download(
                params.requests[index].url,
                downloadUseCase.downloadClient.context.cacheDir.absolutePath,
                fileName
            ).collect(DownloadMediasCollector(downloadUseCase, index, params, scope));
        }
    }

    class DownloadMediasCollector(
        private val useCase: DownloadMediasUseCase,
        private val index: Int,
        private val params: DownloadMediasUseCase.Params,
        private val producerScope: ProducerScope<MediaState>
    ) : FlowCollector<MediaEvent> {
        override suspend fun emit(value: MediaEvent) {
            handleMedia(value)
        }

        private suspend fun handleMedia(value: MediaEvent){
            val media = when(value){
                is MediaEvent.Finished -> {
                    // The gallery save runs on settingsStore.io, so the collector's own context is
                    // not blocked.
                    val path = withContext(useCase.settingsStore.io){
                        useCase.saveMediaToGallery(value.path)
                    }
                    // A failed save gives "": the item is then sent on as a download error.
                    if (path.isEmpty()) return handleMedia(MediaEvent.Error(value.downloadId, value.url, null))
                    // copy keeps the download id and URL and replaces only the path with the
                    // gallery path.
                    value.copy(path = path)
                }
                else -> value
            }
            // Only a finished media item of the last request completes the batch
            producerScope.trySend(
                MediaState(
                    event = media,
                    total = params.requests.size,
                    current = index + 1,
                    success = value is MediaEvent.Finished && index == params.requests.size - 1
                )
            )
        }
    }
}
