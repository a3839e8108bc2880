package usecase

import app.premium2.MediaState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import merge.mergeVideoWithAudio

/**
 * The flow of MergeMediaUseCase: merges the video and its sound into a timestamped mp4 in the
 * cache folder, as a one-item batch (DownloadVideoWithAudioFlow); a failure becomes an Error state
 * (DownloadVideoWithAudioErrorHandler).
 */
operator fun MergeMediaUseCase.invoke(params: MergeMediaUseCase.Params): Flow<MediaState> {
    val filePath = "${downloadClient.context.cacheDir.absolutePath}/${System.currentTimeMillis()}.mp4"
    return DownloadVideoWithAudioFlow(channelFlow { mergeVideoWithAudio(params.videoUrl, params.audioUrl, filePath) })
        .flowOn(settingsStore.io)
        .catch { DownloadVideoWithAudioErrorHandler(params)(this, it) }
}
