/*
 * Wraps a flow of MediaEvent as a flow of MediaState for one download. Collecting it collects the
 * upstream flow, and DownloadVideoWithAudioCollector maps each event to a state for the downstream
 * collector.
 */
package usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.premium2.MediaEvent
import app.premium2.MediaState

class DownloadVideoWithAudioFlow(
    private val upStream: Flow<MediaEvent>
): Flow<MediaState> {
    override suspend fun collect(collector: FlowCollector<MediaState>) {
        // Each call to collect starts a new collection of upStream. Nothing is cached between
        // collectors.
        upStream.collect(DownloadVideoWithAudioCollector(collector))
    }

    class DownloadVideoWithAudioCollector(
        private val collector: FlowCollector<MediaState>
    ): FlowCollector<MediaEvent> {
        override suspend fun emit(value: MediaEvent) {
            // Only a Finished event completes the download. Every other event passes through with
            // done false.
            val isDone = value is MediaEvent.Finished
            // total and current are fixed at 1 because this flow covers a single item.
            collector.emit(
                MediaState(
                    event = value,
                    total = 1,
                    current = 1,
                    success = isDone
                )
            )
        }
    }
}
