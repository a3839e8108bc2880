/*
 * Lets Kotlin code change the Java home state by naming only the fields it sets. copy builds a
 * fresh HomeUiState by passing all thirteen fields positionally, in constructor order. Any added,
 * removed or reordered constructor parameter therefore needs the same change here. updateMediaItem
 * fills defaults for the per-item arguments and calls the Java static method, passing the state as
 * its first argument.
 */
@file:JvmName("HomeUiStates")

package app.home

import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.RecommendationApp
import com.video.downloader.snapx.domain.model.RecommendationVideo
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.domain.model.VideoQualityItem
import common.MediaErrorInfo

// The named-argument forms the Kotlin callers use on the home state (HomeUiState is Java): copy
// keeps every field not named, and updateMediaItem is HomeUiState.updateMediaItem with nothing
// omitted.

fun HomeUiState.copy(
    mediaItemUiStates: List<MediaItemUiState>? = this.mediaItemUiStates,
    currentMediaSource: MediaSource = this.currentMediaSource,
    isLoading: Boolean = this.isLoading,
    errors: List<MediaErrorInfo>? = this.errors,
    isProUser: Boolean = this.isProUser,
    recommendationApps: List<RecommendationApp>? = this.recommendationApps,
    recommendationVideos: List<RecommendationVideo>? = this.recommendationVideos,
    isGuidelineVisible: Boolean = this.isGuidelineVisible,
    shouldShowDownloadMediaSuccessMessage: Boolean = this.shouldShowDownloadMediaSuccessMessage,
    sessionCount: Int? = this.sessionCount,
    showPopupAfterGetInfoSuccess: Boolean = this.showPopupAfterGetInfoSuccess,
    isDownloadTiktokVideoHdEnabled: Boolean = this.isDownloadTiktokVideoHdEnabled,
    canDownloadTiktokVideoHdWithFreeUser: Boolean = this.canDownloadTiktokVideoHdWithFreeUser,
) = HomeUiState(
    mediaItemUiStates, currentMediaSource, isLoading, errors, isProUser, recommendationApps,
    recommendationVideos, isGuidelineVisible, shouldShowDownloadMediaSuccessMessage, sessionCount,
    showPopupAfterGetInfoSuccess, isDownloadTiktokVideoHdEnabled, canDownloadTiktokVideoHdWithFreeUser
)

/**
 * Arguments are forwarded in declaration order, so their order must match the Java method's
 * parameters. Only urlInfo is required; every other argument defaults to null or false. For
 * example, updateMediaItem(info, status = s, downloadProgress = 40) reaches the Java method with s
 * and 40 in their slots and null or false in all the others.
 */
fun HomeUiState.updateMediaItem(
    urlInfo: UrlInfo,
    media: Media? = null,
    status: DownloadMediaStatus? = null,
    selectedQualityItem: VideoQualityItem? = null,
    downloadProgress: Int? = null,
    downloadingId: Long? = null,
    savedMediaPath: String? = null,
    totalItemCount: Int? = null,
    downloadedItemCount: Int? = null,
    isAutoDownload: Boolean = false,
    error: MediaErrorInfo? = null,
    canReDownload: Boolean? = null,
    savedMediaPaths: List<String>? = null,
    clearMedia: Boolean = false,
    isSlideShow: Boolean? = null,
): HomeUiState = HomeUiState.updateMediaItem(
    this, urlInfo, media, status, selectedQualityItem, downloadProgress, downloadingId, savedMediaPath,
    totalItemCount, downloadedItemCount, isAutoDownload, error, canReDownload, savedMediaPaths, clearMedia,
    isSlideShow, 0
)
