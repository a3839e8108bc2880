/*
 * Immutable state of the home screen: the list of media items, the chosen media source, loading
 * and error state, pro status, recommendations and several display and feature flags. Nothing is
 * changed in place. addMediaItem, updateMediaItem and removeMediaItem each build a new ArrayList
 * from the current items, edit it, and pass it to copy with mask 8190, so only the item list
 * differs in the result. Items are matched by equal urlInfo: updateMediaItem and findMediaItem
 * reach the first match, and removeMediaItem drops every match. equals and hashCode cover all
 * thirteen fields.
 */
package app.home;

import com.video.downloader.snapx.domain.model.DownloadMediaStatus;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import common.MediaErrorInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class HomeUiState {
    /**
     * May be null; the mutators here read null as an empty list, but removeMediaItem keeps it
     * null.
     */
    public final List<MediaItemUiState> mediaItemUiStates;
    /**
     * Must be non-null, because copy checks it and hashCode dereferences it.
     */
    public final MediaSource currentMediaSource;
    public final boolean isLoading;
    /**
     * May be null; the item mutators carry it over unchanged.
     */
    public final List<MediaErrorInfo> errors;
    public final boolean isProUser;
    public final List<RecommendationApp> recommendationApps;
    public final List<RecommendationVideo> recommendationVideos;
    public final boolean isGuidelineVisible;
    public final boolean shouldShowDownloadMediaSuccessMessage;
    public final Integer sessionCount;
    public final boolean showPopupAfterGetInfoSuccess;
    public final boolean isDownloadTiktokVideoHdEnabled;
    public final boolean canDownloadTiktokVideoHdWithFreeUser;

    // Default constructor with nullable params and default values
    public HomeUiState() {
        this(0);
    }

    /**
     * Builds the starting state: no items, errors, recommendations or session count, every flag
     * false, and the first entry of MediaSource.Companion.getMediaSourcesForApp() as the source.
     * CollectionsKt.first throws if that list is empty.
     */
    public HomeUiState(int defaultsMask) {
        this(null, (MediaSource) CollectionsKt.first(MediaSource.Companion.getMediaSourcesForApp()), false,
                null, false, null, null, false, false,
                null, false, false, false);
    }

    public HomeUiState(List<MediaItemUiState> mediaItemUiStates,
                       MediaSource currentMediaSource,
                       boolean isLoading,
                       List<? extends MediaErrorInfo> errors,
                       boolean isProUser,
                       List<RecommendationApp> recommendationApps,
                       List<RecommendationVideo> recommendationVideos,
                       boolean isGuidelineVisible,
                       boolean shouldShowDownloadMediaSuccessMessage,
                       Integer sessionCount,
                       boolean showPopupAfterGetInfoSuccess,
                       boolean isDownloadTiktokVideoHdEnabled,
                       boolean canDownloadTiktokVideoHdWithFreeUser) {
        this.mediaItemUiStates = mediaItemUiStates;
        this.currentMediaSource = currentMediaSource;
        this.isLoading = isLoading;
        // Lists are stored by reference, not copied; the unchecked cast only narrows the wildcard
        // type.
        this.errors = (List<MediaErrorInfo>) errors;
        this.isProUser = isProUser;
        this.recommendationApps = recommendationApps;
        this.recommendationVideos = recommendationVideos;
        this.isGuidelineVisible = isGuidelineVisible;
        this.shouldShowDownloadMediaSuccessMessage = shouldShowDownloadMediaSuccessMessage;
        this.sessionCount = sessionCount;
        this.showPopupAfterGetInfoSuccess = showPopupAfterGetInfoSuccess;
        this.isDownloadTiktokVideoHdEnabled = isDownloadTiktokVideoHdEnabled;
        this.canDownloadTiktokVideoHdWithFreeUser = canDownloadTiktokVideoHdWithFreeUser;
    }

    // Kotlin copy() equivalent
    public static HomeUiState copy(HomeUiState homeUiState,
                            ArrayList<MediaItemUiState> mediaItemUiStates,
                            MediaSource currentMediaSource,
                            boolean isLoading,
                            List<MediaErrorInfo> errors,
                            boolean isProUser,
                            List<RecommendationApp> recommendationApps,
                            boolean isGuidelineVisible,
                            boolean shouldShowDownloadMediaSuccessMessage,
                            Integer sessionCount,
                            boolean showPopupAfterGetInfoSuccess,
                            boolean isDownloadTiktokVideoHdEnabled,
                            boolean canDownloadTiktokVideoHdWithFreeUser,
                            int $completionCode) {
        List<MediaItemUiState> ta;
        // Each set bit of $completionCode keeps that field from homeUiState, and a clear bit takes
        // the argument. Bit 0x01 is the item list, 0x02 the source, and so on in constructor order
        // up to 0x1000. Example: 8190 is 0x1FFE, every bit but 0x01, so only the item list comes
        // from the argument.
        int i = $completionCode;
        if ((i & 0x01) != 0) ta = homeUiState.mediaItemUiStates;
        else ta = mediaItemUiStates;

        if ((i & 0x02) != 0) currentMediaSource = homeUiState.currentMediaSource;
        if ((i & 0x04) != 0) isLoading = homeUiState.isLoading;
        if ((i & 0x08) != 0) errors = homeUiState.errors;
        if ((i & 0x10) != 0) isProUser = homeUiState.isProUser;
        if ((i & 0x20) != 0) recommendationApps = homeUiState.recommendationApps;
        // No argument exists for recommendationVideos, so it is kept only when bit 0x40 is set and
        // becomes null otherwise.
        List<RecommendationVideo> taCopy = null;
        if ((i & 0x40) != 0) taCopy = homeUiState.recommendationVideos;
        if ((i & 0x80) != 0) isGuidelineVisible = homeUiState.isGuidelineVisible;
        if ((i & 0x100) != 0) shouldShowDownloadMediaSuccessMessage = homeUiState.shouldShowDownloadMediaSuccessMessage;
        if ((i & 0x200) != 0) sessionCount = homeUiState.sessionCount;
        if ((i & 0x400) != 0) showPopupAfterGetInfoSuccess = homeUiState.showPopupAfterGetInfoSuccess;
        if ((i & 0x800) != 0) isDownloadTiktokVideoHdEnabled = homeUiState.isDownloadTiktokVideoHdEnabled;
        if ((i & 0x1000) != 0) canDownloadTiktokVideoHdWithFreeUser = homeUiState.canDownloadTiktokVideoHdWithFreeUser;

        // Throws if the source chosen above is null.
        Intrinsics.checkNotNullParameter(currentMediaSource, "currentMediaSource");
        return new HomeUiState(ta,
                currentMediaSource,
                isLoading,
                errors,
                isProUser,
                recommendationApps,
                taCopy,
                isGuidelineVisible,
                shouldShowDownloadMediaSuccessMessage,
                sessionCount,
                showPopupAfterGetInfoSuccess,
                isDownloadTiktokVideoHdEnabled,
                canDownloadTiktokVideoHdWithFreeUser);
    }

    // Replaces the item with the given urlInfo; bits of mask select the default for omitted arguments
    public static HomeUiState updateMediaItem(HomeUiState homeUiState, UrlInfo urlInfo, Media media,
                                              DownloadMediaStatus status, VideoQualityItem selectedQualityItem,
                                              Integer downloadProgress, Long downloadingId, String savedMediaPath,
                                              Integer totalItemCount, Integer downloadedItemCount,
                                              boolean isAutoDownload, MediaErrorInfo error, Boolean canReDownload,
                                              List<String> savedMediaPaths, boolean clearMedia, Boolean isSlideShow,
                                              int mask) {
        // A set bit discards that argument and puts null in its place, or false for isAutoDownload
        // and clearMedia. Bit 0x1, which would be urlInfo, is never read. Example: mask 0x4 drops
        // status, so the item keeps its old status below.
        Media media0 = (mask & 0x2) != 0 ? null : media;
        DownloadMediaStatus status0 = (mask & 0x4) != 0 ? null : status;
        VideoQualityItem selectedQualityItem0 = (mask & 0x8) != 0 ? null : selectedQualityItem;
        Integer downloadProgress0 = (mask & 0x10) != 0 ? null : downloadProgress;
        Long downloadingId0 = (mask & 0x20) != 0 ? null : downloadingId;
        String savedMediaPath0 = (mask & 0x40) != 0 ? null : savedMediaPath;
        Integer totalItemCount0 = (mask & 0x80) != 0 ? null : totalItemCount;
        Integer downloadedItemCount0 = (mask & 0x100) != 0 ? null : downloadedItemCount;
        boolean isAutoDownload0 = (mask & 0x200) != 0 ? false : isAutoDownload;
        MediaErrorInfo error0 = (mask & 0x400) != 0 ? null : error;
        Boolean canReDownload0 = (mask & 0x800) != 0 ? null : canReDownload;
        List savedMediaPaths0 = (mask & 0x1000) != 0 ? null : savedMediaPaths;
        boolean clearMedia0 = (mask & 0x2000) != 0 ? false : clearMedia;
        Boolean isSlideShow0 = (mask & 0x4000) != 0 ? null : isSlideShow;

        Intrinsics.checkNotNullParameter(urlInfo, "urlInfo");
        List<MediaItemUiState> items = homeUiState.mediaItemUiStates;
        // Works on a copy so the current state's list is untouched. A null list is treated as
        // empty, which then finds no match.
        ArrayList<MediaItemUiState> arrayList = new ArrayList(items == null ? EmptyList.INSTANCE : items);
        MediaItemUiState current = null;
        Iterator<MediaItemUiState> iterator = arrayList.iterator();
        // Stops at the first item whose urlInfo equals the given one; later items with an equal
        // urlInfo are not updated.
        while (iterator.hasNext()) {
            MediaItemUiState item = iterator.next();
            if (Intrinsics.areEqual(item.urlInfo, urlInfo)) {
                current = item;
                break;
            }
        }
        // When no item matches, the same instance is returned with nothing changed.
        if (current == null) {
            return homeUiState;
        }
        // clearMedia wins over any media argument. Otherwise a null media keeps the old one, so
        // only clearMedia can empty it.
        if (clearMedia0) {
            media0 = null;
        } else if (media0 == null) {
            media0 = current.media;
        }
        if (status0 == null) status0 = current.status;
        // A null argument here and below means keep the item's current value.
        int progress = downloadProgress0 != null ? downloadProgress0.intValue() : current.downloadProgress;
        if (selectedQualityItem0 == null) selectedQualityItem0 = current.selectedQualityItem;
        // A full savedMediaPaths list replaces the old one outright. Otherwise the old list is
        // copied and savedMediaPath, if given, is appended. Example: an old list [a] with
        // savedMediaPath b gives [a, b], and the item's old list is left as it was.
        if (savedMediaPaths0 == null) {
            List<String> currentPaths = current.savedMediaPaths;
            ArrayList<String> paths = new ArrayList(currentPaths == null ? EmptyList.INSTANCE : currentPaths);
            if (savedMediaPath0 != null) {
                paths.add(savedMediaPath0);
            }
            savedMediaPaths0 = paths;
        }
        Long downloadingId1 = downloadingId0 == null ? current.downloadingId : downloadingId0;
        Integer totalItemCount1 = totalItemCount0 == null ? current.totalItemCount : totalItemCount0;
        Integer downloadedItemCount1 = downloadedItemCount0 == null ? current.downloadedItemCount : downloadedItemCount0;
        // canReDownload and isSlideShow come in as Boolean so that null can mean keep the old
        // value, which a primitive could not express.
        boolean canReDownload1 = canReDownload0 != null ? canReDownload0.booleanValue() : current.canReDownload;
        boolean isSlideShow1 = isSlideShow0 != null ? isSlideShow0.booleanValue() : current.isSlideShow;
        UrlInfo currentUrlInfo = current.urlInfo;
        Intrinsics.checkNotNullParameter(currentUrlInfo, "urlInfo");
        // isAutoDownload0 and error0 are not merged with the old item, so a call that omits them
        // resets the flag to false and clears the error.
        MediaItemUiState replacement = new MediaItemUiState(currentUrlInfo,
                media0,
                status0,
                selectedQualityItem0,
                progress,
                savedMediaPaths0,
                downloadingId1,
                totalItemCount1,
                downloadedItemCount1,
                isAutoDownload0,
                error0,
                canReDownload1,
                isSlideShow1);
        // indexOf lands on the slot where the loop stopped, since any earlier item equal to
        // current would share its urlInfo and would have matched first.
        arrayList.set(arrayList.indexOf(current), replacement);
        // Mask 8190 keeps every other field, so only the edited item list changes.
        return copy(homeUiState,
                arrayList,
                null,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                false,
                8190);
    }

    /**
     * Inserts at index 0, so the newest item comes first; a null list starts empty. There is no
     * duplicate check, so adding an urlInfo already present gives two entries, and findMediaItem
     * and updateMediaItem then reach only the newer one.
     */
    public final HomeUiState addMediaItem(MediaItemUiState uiState) {
        List<MediaItemUiState> items = this.mediaItemUiStates;
        ArrayList<MediaItemUiState> arrayList = new ArrayList(items == null ? EmptyList.INSTANCE : items);
        arrayList.add(0, uiState);
        return copy(this, arrayList, null, false, null, false, null, false, false, null, false, false, false, 8190);
    }

    /**
     * Linear scan that returns the first item with an equal urlInfo, or null when the list is null
     * or has no match.
     */
    public final MediaItemUiState findMediaItem(UrlInfo urlInfo) {
        Intrinsics.checkNotNullParameter(urlInfo, "urlInfo");
        List<MediaItemUiState> items = this.mediaItemUiStates;
        if (items != null) {
            for (MediaItemUiState item : items) {
                if (Intrinsics.areEqual(item.urlInfo, urlInfo)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Drops every item with an equal urlInfo, not only the first. A null list stays null in the
     * result rather than becoming empty.
     */
    public final HomeUiState removeMediaItem(UrlInfo urlInfo) {
        ArrayList<MediaItemUiState> arrayList = null;
        Intrinsics.checkNotNullParameter(urlInfo, "urlInfo");
        List<MediaItemUiState> items = this.mediaItemUiStates;
        if (items != null) {
            arrayList = new ArrayList<>(items);
            // Moves the kept items to the front, then trims the rest
            int kept = 0;
            int lastIndex = CollectionsKt.getLastIndex(arrayList);
            // Example: removing A from [A, B, A, C] writes B to slot 0 and C to slot 1, leaving
            // kept at 2, so slots 3 and 2 are trimmed to give [B, C].
            for (int index = 0; index <= lastIndex; index++) {
                MediaItemUiState item = arrayList.get(index);
                if (Intrinsics.areEqual(item.urlInfo, urlInfo)) {
                    continue;
                }
                if (kept != index) {
                    arrayList.set(kept, item);
                }
                kept++;
            }
            // Removes from the end down to kept, so no remaining element has to shift.
            if (kept < arrayList.size()) {
                int last = CollectionsKt.getLastIndex(arrayList);
                if (kept <= last) {
                    while (true) {
                        arrayList.remove(last);
                        if (last == kept) {
                            break;
                        }
                        last--;
                    }
                }
            }
        }
        return copy(this,
                arrayList,
                null,
                false,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                false,
                8190);
    }

    /**
     * Compares field by field in constructor order. Lists use their own equals, so two states
     * whose items are equal and in the same order are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeUiState)) return false;

        HomeUiState copy0 = this;
        HomeUiState copy1 = (HomeUiState) other;

        if (!Intrinsics.areEqual(this.mediaItemUiStates, copy1.mediaItemUiStates)) return false;
        // The source is compared by identity, not equals.
        if (copy0.currentMediaSource != copy1.currentMediaSource) return false;
        if (copy0.isLoading != copy1.isLoading) return false;
        if (!Intrinsics.areEqual(copy0.errors, copy1.errors)) return false;
        if (copy0.isProUser != copy1.isProUser) return false;
        if (!Intrinsics.areEqual(copy0.recommendationApps, copy1.recommendationApps)) return false;
        if (!Intrinsics.areEqual(copy0.recommendationVideos, copy1.recommendationVideos)) return false;
        if (copy0.isGuidelineVisible != copy1.isGuidelineVisible) return false;
        if (copy0.shouldShowDownloadMediaSuccessMessage != copy1.shouldShowDownloadMediaSuccessMessage) return false;
        if (!Intrinsics.areEqual(copy0.sessionCount, copy1.sessionCount)) return false;
        if (copy0.showPopupAfterGetInfoSuccess != copy1.showPopupAfterGetInfoSuccess) return false;
        if (copy0.isDownloadTiktokVideoHdEnabled != copy1.isDownloadTiktokVideoHdEnabled) return false;
        return copy0.canDownloadTiktokVideoHdWithFreeUser == copy1.canDownloadTiktokVideoHdWithFreeUser;
    }

    @Override
    public final int hashCode() {
        int result = this.mediaItemUiStates == null ? 0 : this.mediaItemUiStates.hashCode();
        // Dereferences currentMediaSource, so a state built with a null source throws here.
        result = 31 * result + this.currentMediaSource.hashCode();
        result = 31 * result + (this.isLoading ? 1 : 0);
        result = 31 * result + (this.errors == null ? 0 : this.errors.hashCode());
        result = 31 * result + (this.isProUser ? 1 : 0);
        result = 31 * result + (this.recommendationApps == null ? 0 : this.recommendationApps.hashCode());
        result = 31 * result + (this.recommendationVideos == null ? 0 : this.recommendationVideos.hashCode());
        result = 31 * result + (this.isGuidelineVisible ? 1 : 0);
        result = 31 * result + (this.shouldShowDownloadMediaSuccessMessage ? 1 : 0);
        result = 31 * result + (this.sessionCount == null ? 0 : this.sessionCount.hashCode());
        result = 31 * result + (this.showPopupAfterGetInfoSuccess ? 1 : 0);
        result = 31 * result + (this.isDownloadTiktokVideoHdEnabled ? 1 : 0);
        result = 31 * result + (this.canDownloadTiktokVideoHdWithFreeUser ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "HomeUiState(mediaItemUiStates=" + mediaItemUiStates + ", currentMediaSource=" + currentMediaSource
                + ", isLoading=" + isLoading + ", errors=" + errors
                + ", isProUser=" + isProUser + ", recommendationApps=" + recommendationApps
                + ", recommendationVideos=" + recommendationVideos + ", isGuidelineVisible=" + isGuidelineVisible
                + ", shouldShowDownloadMediaSuccessMessage=" + shouldShowDownloadMediaSuccessMessage + ", sessionCount=" + sessionCount
                + ", showPopupAfterGetInfoSuccess=" + showPopupAfterGetInfoSuccess
                + ", isDownloadTiktokVideoHdEnabled=" + isDownloadTiktokVideoHdEnabled
                + ", canDownloadTiktokVideoHdWithFreeUser=" + canDownloadTiktokVideoHdWithFreeUser + ")";
    }
}
