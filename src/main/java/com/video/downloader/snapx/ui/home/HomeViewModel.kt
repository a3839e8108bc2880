/*
 * Runs the home screen: pasted text is parsed into a UrlInfo, a media item is either restored from
 * the downloaded-media lookup or fetched via GetMediaInfoUseCase, and downloads are then started
 * and tracked. All screen state lives in one MutableStateFlow of HomeUiState, changed only through
 * update with copy, updateMediaItem, addMediaItem or removeMediaItem, each keyed by UrlInfo. The
 * init block launches four coroutines that copy recommendation apps, remote-config flags, session
 * count, pro status and the free-download limit into state or fields. Download work goes to
 * DownloadVideos or DownloadVideoWithAudio. onDownloadEvent turns each MediaState into a new item
 * status.
 */
package com.video.downloader.snapx.ui.home

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.reflect.TypeToken
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.FirstDownloadAdType
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.RatioShowPopupAfterDownloadVideo
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.domain.model.VideoQualityItem
import common.UrlParser
import app.premium2.MediaEvent
import app.premium2.MediaState
import app.datastore.SnaptikDataStore
import app.datastore.getNumberDownloadVideo
import app.datastore.getSessionCount
import app.datastore.increaseDownloadedMediaCounter
import app.datastore.increaseSessionCount
import app.datastore.incrementDownloadVideoCount
import app.datastore.isPro
import common.MediaErrorInfo
import app.home.DownloadVideoWithAudio
import app.home.DownloadVideos
import app.home.HomeUiState
import app.home.MediaItemUiState
import app.home.copy
import app.home.updateMediaItem
import app.premium.PremiumPlanRepository
import com.downloader.PRDownloader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.math.min
import timber.log.Timber
import usecase.DeleteMediaUseCase
import usecase.DownloadMediasUseCase
import usecase.GetDownloadedMediaByUrlUseCase
import usecase.GetMediaInfoUseCase
import usecase.GetRecommendationAppsUseCase
import usecase.invoke
import usecase.MergeMediaUseCase
import usecase.SaveMediaToGalleryUseCase

/**
 * Several dependencies are public vals rather than private. Code holding a reference to this view
 * model, such as the helpers built in startDownload with this@HomeViewModel, can therefore reach
 * them.
 */
class HomeViewModel(
    private val urlParser: UrlParser,
    private val mediaInfoRepository: GetMediaInfoUseCase,
    val downloadMediasUseCase: DownloadMediasUseCase,
    val mergeMediaUseCase: MergeMediaUseCase,
    val deleteMediaUseCase: DeleteMediaUseCase,
    private val getDownloadedMediaByUrlUseCase: GetDownloadedMediaByUrlUseCase,
    val saveMediaToGalleryUseCase: SaveMediaToGalleryUseCase,
    private val getRecommendationAppsUseCase: GetRecommendationAppsUseCase,
    val dataStore: SnaptikDataStore,
    val remoteConfigDataSource: PremiumPlanRepository,
) : ViewModel() {
    /**
     * This is the single source of screen state. Every change goes through update, so concurrent
     * writers from the init collectors and download callbacks do not overwrite each other's
     * copies.
     */
    private val _uiState = MutableStateFlow(HomeUiState())
    @JvmField val uiState: MutableStateFlow<HomeUiState> = _uiState

    /**
     * Mirrors the pro flag exactly; the isPro collector in init is its only writer.
     */
    private val _showCloseButtonFlow = MutableStateFlow(false)
    val showCloseButtonFlow: StateFlow<Boolean> get() = _showCloseButtonFlow
    val activeDownloads: HashSet<MediaEvent.Finished> = hashSetOf()

    /**
     * Parsed once on first access and then cached by lazy, so later remote-config changes are not
     * picked up. Any parse exception is logged and replaced by the fixed default.
     */
    val ratioShowPopupAfterDownloadVideo: RatioShowPopupAfterDownloadVideo by lazy {
        val json = FirebaseRemoteConfig.getInstance()
            .getString("ratio_show_popup_after_download_video")
        // The anonymous TypeToken subclass supplies the java.lang.reflect.Type that Gson needs for
        // fromJson.
        val type = object : TypeToken<RatioShowPopupAfterDownloadVideo>() {}.type
        try {
            remoteConfigDataSource.gson.fromJson<RatioShowPopupAfterDownloadVideo>(
                json,
                type
            )
        } catch (e: Exception) {
            Timber.e(e)
            RatioShowPopupAfterDownloadVideo(20, 20, 20, 40)
        }
    }

    /**
     * Set only when parsing fails. It lets parseUrl ignore the same failed text when it arrives
     * again without a manual paste, so the unsupported-link error is not added twice.
     */
    private var lastUrl: String? = null

    /**
     * Rewritten by the download-count collector in init each time the stored count changes. For
     * example, a count of 5 against a max_download_free of 5 gives true.
     */
    var freeLimitReached = false

    /**
     * Uses the same lazy, parse-once pattern as the ratio above, with its own fixed fallback when
     * Gson throws.
     */
    val firstDownloadAdType: FirstDownloadAdType by lazy {
        val json = FirebaseRemoteConfig.getInstance()
            .getString("type_ads_first_download_video_new")
        try {
            remoteConfigDataSource.gson.fromJson(json, FirstDownloadAdType::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            FirstDownloadAdType(1, "video")
        }
    }

    init {
        // MutableStateFlow.update is inline and retries its lambda if the state changed in
        // between, so the recommendation use case may be invoked more than once. The HD flags are
        // read from remote config only once per view model.
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    recommendationApps = getRecommendationAppsUseCase(),
                    isDownloadTiktokVideoHdEnabled = Firebase.remoteConfig.getBoolean("enable_download_tiktok_video_hd"),
                    canDownloadTiktokVideoHdWithFreeUser = !Firebase.remoteConfig.getBoolean(
                        "download_video_hd_tiktok_is_pro"
                    )
                )
            }
        }

        viewModelScope.launch {
            // The session count rises once per ViewModel creation, before collecting.
            dataStore.increaseSessionCount()
            // collectLatest keeps running for the life of viewModelScope and copies each emitted
            // count into state.
            dataStore.getSessionCount().collectLatest { count ->
                _uiState.update { it.copy(sessionCount = count) }
            }
        }

        viewModelScope.launch {
            // distinctUntilChanged means only real changes of the pro flag run this block, and
            // collectLatest cancels a block still running when a newer value arrives.
            dataStore.isPro.distinctUntilChanged().collectLatest { isProUser ->
                _uiState.update { it.copy(isProUser = isProUser) }
                // The state is updated before the refetch below because getMediaInfo reads isPro()
                // from _uiState. Without this order, the refetch would still see the free-user
                // value.
                _showCloseButtonFlow.update { isProUser }

                // On becoming pro, only the first listed item is re-fetched, and only if it is
                // still READY_TO_DOWNLOAD. With pro status it can then auto-download and request
                // HD.
                if (isProUser) {
                    _uiState.value.mediaItemUiStates?.getOrNull(0)?.let {
                        if (it.status == DownloadMediaStatus.READY_TO_DOWNLOAD)
                            getMediaInfo(it.urlInfo)
                    }
                }
            }
        }

        viewModelScope.launch {
            dataStore.getNumberDownloadVideo().collectLatest { count ->
                freeLimitReached =
                    count >= FirebaseRemoteConfig.getInstance().getLong("max_download_free")
            }
        }
    }

    /**
     * Branch order matters. A successful event for an item whose selected quality is not rendered
     * completes first. Then a user-set CANCELLED or PAUSED status wins over whatever the event
     * says. Only after that does the event type itself set the status. If the item is not found,
     * mediaItem?.isSelectedQualityRendered() is null, so a successful event still reaches
     * onDownloadFinished, which then returns.
     */
    fun onDownloadEvent(urlInfo: UrlInfo, state: MediaState) {
        val mediaItem = uiState.value.findMediaItem(urlInfo)
        if (state.success && mediaItem?.isSelectedQualityRendered() != true) {
            onDownloadFinished(urlInfo, state)
        } else if (mediaItem?.status == DownloadMediaStatus.CANCELLED) {
            cancelDownload(urlInfo, state.event.id(), mediaItem.isSelectedQualityRendered())
        } else if (mediaItem?.status == DownloadMediaStatus.PAUSED) {
            // A Finished event arriving while paused records its path and item count but keeps the
            // item PAUSED.
            if (state.event is MediaEvent.Finished && mediaItem.isSelectedQualityRendered() != true) {
                _uiState.update {
                    it.updateMediaItem(
                        urlInfo,
                        status = DownloadMediaStatus.PAUSED,
                        savedMediaPath = (state.event as MediaEvent.Finished).path,
                        downloadedItemCount = state.current,
                    )
                }
            }
            // Re-issues the pause for the event's id; pauseDownload itself ignores DOWNLOADED or
            // CANCELLED items.
            pauseDownload(urlInfo, state.event.id(), mediaItem.isSelectedQualityRendered())
        } else {
            when (state.event) {
                is MediaEvent.Cancelled -> _uiState.update {
                    it.updateMediaItem(urlInfo, status = DownloadMediaStatus.CANCELLED)
                }
                is MediaEvent.Finished -> onDownloadFinished(urlInfo, state)
                is MediaEvent.Error -> _uiState.update {
                    // Pro users get FETCHING_MEDIA_INFO_ERROR, others DOWNLOAD_ERROR. In both
                    // cases the screen-level errors list is replaced by this single error.
                    val error = if ((state.event as MediaEvent.Error).error?.isConnectionError == true) {
                        MediaErrorInfo.NetworkError
                    } else {
                        MediaErrorInfo.Resource(R.string.error_cannot_download_video_message)
                    }
                    it.updateMediaItem(
                        urlInfo,
                        status = if (uiState.value.isProUser) DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR
                        else DownloadMediaStatus.DOWNLOAD_ERROR,
                        error = error,
                    ).copy(errors = listOf(error))
                }

                is MediaEvent.Progress -> {
                    val progress = (state.event as MediaEvent.Progress).progress
                    // Capped at 100 and truncated by toInt. For example, 512 of 2048 bytes gives
                    // 25, and 99.9 shows as 99. If totalBytes is 0 with bytes received, the
                    // quotient is Infinity and the cap gives 100. If both are 0, it is NaN, which
                    // toInt turns into 0.
                    val percent = min(progress.currentBytes.toFloat() / progress.totalBytes * 100, 100f)
                    _uiState.update {
                        it.updateMediaItem(
                            urlInfo,
                            status = DownloadMediaStatus.DOWNLOADING,
                            downloadProgress = percent.toInt(),
                            downloadingId = state.event.id(),
                        )
                    }
                }

                is MediaEvent.Paused -> _uiState.update {
                    it.updateMediaItem(urlInfo, status = DownloadMediaStatus.PAUSED)
                }
                is MediaEvent.Resumed -> _uiState.update {
                    it.updateMediaItem(
                        urlInfo,
                        status = DownloadMediaStatus.DOWNLOADING,
                        downloadingId = state.event.id(),
                    )
                }
            }
        }
    }

    /**
     * Expects state.event to be a MediaEvent.Finished because of the cast. A non-empty path is
     * appended to the item's earlier paths. For example, ["a.mp4"] plus "b.m4a" saves both files.
     */
    private fun onDownloadFinished(urlInfo: UrlInfo, state: MediaState) {
        val path = (state.event as MediaEvent.Finished).path
        if (state.success) {
            val mediaItem = uiState.value.findMediaItem(urlInfo) ?: return
            val savedMediaPaths = mediaItem.savedMediaPaths?.toMutableList() ?: mutableListOf()
            if (path.isNotEmpty()) savedMediaPaths.add(path)
            // An empty list means neither earlier paths nor this event produced a file, which is
            // reported as a not-enough-disk-space error.
            if (savedMediaPaths.isEmpty()) {
                _uiState.update {
                    it.updateMediaItem(
                        urlInfo,
                        status = DownloadMediaStatus.DOWNLOAD_ERROR,
                        downloadedItemCount = state.current,
                    ).copy(
                        errors = listOf(MediaErrorInfo.Resource(R.string.error_not_enough_disk_space_message))
                    )
                }
            } else {
                _uiState.update {
                    it.updateMediaItem(
                        urlInfo,
                        status = DownloadMediaStatus.DOWNLOADED,
                        savedMediaPath = path,
                        downloadedItemCount = state.current,
                    ).copy(shouldShowDownloadMediaSuccessMessage = true)
                }
                // The full path list, not just the latest path, is handed on, and media!! requires
                // the item to already hold its fetched Media.
                saveDownloadedMedia(savedMediaPaths, mediaItem.media!!)
                Analytics.trackSource(urlInfo.mediaSource)
            }
        } else {
            // A Finished event without success keeps the item DOWNLOADING while its path and item
            // count are recorded.
            _uiState.update {
                it.updateMediaItem(
                    urlInfo,
                    status = DownloadMediaStatus.DOWNLOADING,
                    savedMediaPath = path,
                    downloadedItemCount = state.current,
                )
            }
        }
    }

    /**
     * The status flips to CANCELLED before the engine is stopped, so events that arrive afterwards
     * take the CANCELLED branch of onDownloadEvent. Rendered videos are cancelled as FFmpeg
     * sessions, and everything else as downloader requests.
     */
    fun cancelDownload(urlInfo: UrlInfo, downloadingId: Long, isRenderedVideo: Boolean) {
        _uiState.update {
            it.updateMediaItem(
                urlInfo,
                status = DownloadMediaStatus.CANCELLED,
                downloadingId = downloadingId,
            )
        }
        if (isRenderedVideo) {
            FFmpegKitConfig.nativeFFmpegCancel(downloadingId)
        } else {
            // The id is narrowed to Int, the downloader's id type.
            PRDownloader.cancel(downloadingId.toInt())
        }
    }

    fun parseUrl(text: String, isManualPaste: Boolean) {
        // The same text is skipped only after it has failed to parse, and only when it did not
        // come from a manual paste.
        if (text == lastUrl && !isManualPaste) return
        viewModelScope.launch {
            // runCatching covers only the parse call. Exceptions thrown inside onSuccess are not
            // caught here.
            runCatching {
                urlParser.parse(text)
            }.onSuccess { urlInfo ->
                val mediaItem = _uiState.value.mediaItemUiStates?.firstOrNull { it.urlInfo == urlInfo }
                // Failed items are retried, any other existing item is left as it is
                if (mediaItem?.status == DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR || mediaItem?.status == DownloadMediaStatus.DOWNLOAD_ERROR) {
                    _uiState.update { it.removeMediaItem(urlInfo) }
                } else if (mediaItem != null) {
                    return@launch
                }
                updateMediaSource(urlInfo.mediaSource)
                // A previously downloaded record for this URL is restored as a finished item at
                // 100 percent with its stored paths, and no fetch is made.
                getDownloadedMediaByUrlUseCase(urlInfo.url)?.let { media ->
                    _uiState.update {
                        it.addMediaItem(
                            // The restored item can be downloaded again (canReDownload).
                            MediaItemUiState(urlInfo, media, DownloadMediaStatus.DOWNLOADED, 100, media.mediaPaths, true, 0)
                        )
                    }
                    return@launch
                }
                getMediaInfo(urlInfo)
            }.onFailure { e ->
                Timber.e(e)
                // The unsupported-link error is appended to any existing errors rather than
                // replacing them.
                lastUrl = text
                val error = MediaErrorInfo.Resource(R.string.error_unsupport_link_message)
                val errors = (_uiState.value.errors ?: emptyList()).toMutableList()
                errors.add(error)
                _uiState.update { it.copy(errors = errors) }
            }
        }
    }

    /**
     * Each download runs in its own viewModelScope coroutine and is cancelled with the view model.
     */
    fun startDownload(
        urlInfo: UrlInfo,
        media: Media,
        selectedQuality: VideoQualityItem?,
        includeSlideShow: Boolean,
        downloadSlideshow: Boolean,
    ) {
        // Only a Facebook link whose selected quality is rendered takes the video-plus-audio path.
        // Its music URL is used when present, otherwise an empty string. Every other case goes to
        // DownloadVideos.
        if (media.mediaSource == MediaSource.FACEBOOK && selectedQuality != null && selectedQuality.rendered == true) {
            viewModelScope.launch {
                DownloadVideoWithAudio(
                    this@HomeViewModel,
                    urlInfo,
                    selectedQuality,
                    media.music ?: "",
                ).download()
            }
        } else {
            viewModelScope.launch {
                DownloadVideos(
                    this@HomeViewModel,
                    media,
                    selectedQuality,
                    includeSlideShow,
                    downloadSlideshow,
                    urlInfo
                ).download()
            }
        }
    }

    /**
     * Does nothing if the item is missing or already DOWNLOADED or CANCELLED.
     */
    fun pauseDownload(urlInfo: UrlInfo, downloadingId: Long, isRenderedVideo: Boolean) {
        val mediaItem = uiState.value.findMediaItem(urlInfo) ?: return
        if (mediaItem.status == DownloadMediaStatus.DOWNLOADED || mediaItem.status == DownloadMediaStatus.CANCELLED) return
        _uiState.update {
            it.updateMediaItem(
                urlInfo,
                status = DownloadMediaStatus.PAUSED,
                downloadingId = downloadingId,
            )
        }
        // Rendered videos are only marked PAUSED in state; no engine call is made for them.
        if (!isRenderedVideo) {
            PRDownloader.pause(downloadingId.toInt())
        }
    }

    /**
     * Two independent coroutines run here. The download-count increment waits for the media use
     * case, but the downloaded-media counter does not wait for either.
     */
    fun saveDownloadedMedia(paths: List<String>, media: Media) {
        viewModelScope.launch {
            // Saves the downloaded media's row (DeleteMediaUseCase.Params(paths, media)).
            deleteMediaUseCase(DeleteMediaUseCase.Params(paths, media))
            dataStore.incrementDownloadVideoCount()
        }
        viewModelScope.launch {
            dataStore.increaseDownloadedMediaCounter()
        }
    }

    fun getMediaInfo(urlInfo: UrlInfo) {
        viewModelScope.launch {
            // An existing item is reset, with its media and paths cleared, while a new one is
            // added at progress 0. In both cases it is FETCHING_MEDIA_INFO before the request
            // starts.
            _uiState.update { state ->
                if (_uiState.value.findMediaItem(urlInfo) != null) {
                    state.updateMediaItem(
                        urlInfo,
                        status = DownloadMediaStatus.FETCHING_MEDIA_INFO,
                        savedMediaPaths = emptyList(),
                        clearMedia = true,
                    )
                } else {
                    state.addMediaItem(
                        MediaItemUiState(urlInfo, null, DownloadMediaStatus.FETCHING_MEDIA_INFO, 0, null, false, 0)
                    )
                }
            }
            // Being an expression over MediaSource, this when must name every source. For example,
            // TIKTOK logs tiktok_get_video and, on success, tiktok_get_video_success.
            val prefix = when (urlInfo.mediaSource) {
                MediaSource.TIKTOK -> "tiktok"
                MediaSource.INSTAGRAM -> "insta"
                MediaSource.FACEBOOK -> "fb"
                MediaSource.TWITTER -> "twt"
            }
            Analytics.logEvent("${prefix}_get_video")
            // HD is requested for pro users, or for everyone when remote config does not mark
            // TikTok HD as pro-only.
            val isDownloadVideoHdWithPro =
                isPro() || !Firebase.remoteConfig.getBoolean("download_video_hd_tiktok_is_pro")

            mediaInfoRepository.fetch(GetMediaInfoUseCase.Params(urlInfo, isDownloadVideoHdWithPro))
                .onSuccess { media ->
                    val isTiktok = urlInfo.mediaSource == MediaSource.TIKTOK
                    // The slide button appears only for TikTok media with a non-empty mediaItems
                    // list. For example, a pro user with a TikTok video that has an HD URL while
                    // HD is enabled gets hasHdUrl true, so no auto-download and the item goes to
                    // READY_TO_DOWNLOAD.
                    val showSlideButton = !media?.mediaItems.isNullOrEmpty() && isTiktok
                    val hasHdUrl = isTiktok && uiState.value.isDownloadTiktokVideoHdEnabled
                            && !media?.downloadHdUrl.isNullOrEmpty()
                    // Pro users skip the ready state unless there is a choice to make
                    val autoDownload = isPro() && !showSlideButton && !hasHdUrl
                    _uiState.update { state ->
                        state.updateMediaItem(
                            urlInfo,
                            media = media,
                            status = if (!autoDownload) DownloadMediaStatus.READY_TO_DOWNLOAD else null,
                            isAutoDownload = autoDownload,
                            isSlideShow = showSlideButton,
                        ).copy(showPopupAfterGetInfoSuccess = !isPro())
                    }
                    Analytics.logEvent("${prefix}_get_video_success")
                }.onFailure {
                    // Errors are checked in order. A RemoteMediaException whose message contains
                    // error_video_private is reported as private. Unknown-host and socket-timeout
                    // failures are reported as network errors. Anything else gets the generic info
                    // error.
                    val resId = when {
                        (it as? GetMediaInfoUseCase.RemoteMediaException)?.message?.contains("error_video_private") == true -> MediaErrorInfo.Resource(
                            R.string.error_download_private_video_message
                        )
                        it is UnknownHostException || it is SocketTimeoutException -> MediaErrorInfo.NetworkError
                        else -> MediaErrorInfo.Resource(R.string.error_get_video_information_message)
                    }
                    _uiState.update { state ->
                        val updated = state.updateMediaItem(
                            urlInfo,
                            media = null,
                            status = DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR,
                            error = resId,
                        )
                        // Pro users see the error only on the item, while free users also get it
                        // as the sole screen-level error.
                        if (!isPro()) updated.copy(errors = listOf(resId)) else updated
                    }
                }
        }
    }

    /**
     * parseUrl calls this before the lookup, so the current source follows the last parsed link
     * even when the item is restored rather than fetched.
     */
    fun updateMediaSource(source: MediaSource) {
        _uiState.update { it.copy(currentMediaSource = source) }
    }

    /**
     * Reads the cached state rather than the data store. Before the isPro collector first emits,
     * it returns HomeUiState's initial value.
     */
    fun isPro(): Boolean {
        return _uiState.value.isProUser
    }
}
