/*
 * Immutable state of one entry in the home list. It is keyed by a required urlInfo and holds the
 * parsed media, download status, chosen quality, progress, saved file paths, download id, item
 * counts, the auto-download flag, the error, and the redownload and slideshow flags. HomeUiState
 * finds entries by urlInfo and replaces them whole with new instances from the thirteen-argument
 * constructor; the masked constructor fills defaults for omitted arguments. equals and hashCode
 * cover all thirteen fields, so two entries with the same urlInfo but different progress are
 * unequal.
 */
package app.home;

import com.video.downloader.snapx.domain.model.DownloadMediaStatus;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import common.MediaErrorInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItemUiState {
    public final UrlInfo urlInfo;
    /**
     * Null means no media; HomeUiState.updateMediaItem can only set it back to null through
     * clearMedia.
     */
    public final Media media;
    /**
     * Null means no status. HomeUiState.updateMediaItem reads a null status argument as keep the
     * old one, so it cannot clear a status once set.
     */
    public final DownloadMediaStatus status;
    public final VideoQualityItem selectedQualityItem;
    /**
     * Primitive, so it has no unset value; the masked constructor defaults it to 0.
     */
    public final int downloadProgress;
    /**
     * Null and empty differ in equals and hashCode; HomeUiState.updateMediaItem copies a null list
     * as empty when it appends a path.
     */
    public final List<String> savedMediaPaths;
    public final Long downloadingId;
    public final Integer totalItemCount;
    public final Integer downloadedItemCount;
    public final boolean isAutoDownload;
    public final MediaErrorInfo error;
    public final boolean canReDownload;
    public final boolean isSlideShow;

    public MediaItemUiState(UrlInfo urlInfo, Media media, DownloadMediaStatus status,
                            VideoQualityItem selectedQualityItem, int downloadProgress,
                            List<String> savedMediaPaths, Long downloadingId,
                            Integer totalItemCount, Integer downloadedItemCount,
                            boolean isAutoDownload, MediaErrorInfo error,
                            boolean canReDownload, boolean isSlideShow) {
        // urlInfo is the only checked argument. A null urlInfo throws here, which lets hashCode
        // use it without a null guard.
        Intrinsics.checkNotNullParameter(urlInfo, "urlInfo");
        this.urlInfo = urlInfo;
        this.media = media;
        this.status = status;
        this.selectedQualityItem = selectedQualityItem;
        this.downloadProgress = downloadProgress;
        this.savedMediaPaths = savedMediaPaths;
        this.downloadingId = downloadingId;
        this.totalItemCount = totalItemCount;
        this.downloadedItemCount = downloadedItemCount;
        this.isAutoDownload = isAutoDownload;
        this.error = error;
        this.canReDownload = canReDownload;
        this.isSlideShow = isSlideShow;
    }

    // Default-argument constructor; bits of mask0Field select the default for omitted arguments
    public MediaItemUiState(UrlInfo urlInfo, Media media, DownloadMediaStatus status,
                            int downloadProgress, List<String> savedMediaPaths,
                            boolean canReDownload, int mask0Field) {
        // Mask bits follow the full constructor's argument order: 0x2 media, 0x4 status, 0x10
        // progress (default 0), 0x20 savedMediaPaths, 0x800 canReDownload (default false). Every
        // other field is fixed to null or false whatever the mask. Example: mask 0x30 gives
        // progress 0 and no saved paths, while media, status and canReDownload come from the
        // arguments.
        this(urlInfo,
                ((mask0Field & 2) != 0) ? null : media,
                ((mask0Field & 4) != 0) ? null : status,
                null, // selectedQualityItem always null
                ((mask0Field & 0x10) != 0) ? 0 : downloadProgress,
                ((mask0Field & 0x20) != 0) ? null : savedMediaPaths,
                null, // downloadingId default
                null, // totalItemCount default
                null, // downloadedItemCount default
                false,
                null,
                ((mask0Field & 0x800) != 0) ? false : canReDownload,
                false);
    }

    /**
     * False when no quality is selected; otherwise it returns whatever the item's getRendered()
     * returns.
     */
    public final boolean isSelectedQualityRendered() {
        VideoQualityItem item = selectedQualityItem;
        return item != null && item.getRendered();
    }

    /**
     * Compares the same thirteen fields that hashCode mixes, in the same order, which keeps the
     * two consistent.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItemUiState)) {
            return false;
        }
        MediaItemUiState that = (MediaItemUiState) other;
        if (!Intrinsics.areEqual(urlInfo, that.urlInfo)) return false;
        if (!Intrinsics.areEqual(media, that.media)) return false;
        // status is compared by identity rather than equals.
        if (status != that.status) return false;
        if (!Intrinsics.areEqual(selectedQualityItem, that.selectedQualityItem)) return false;
        if (downloadProgress != that.downloadProgress) return false;
        if (!Intrinsics.areEqual(savedMediaPaths, that.savedMediaPaths)) return false;
        if (!Intrinsics.areEqual(downloadingId, that.downloadingId)) return false;
        if (!Intrinsics.areEqual(totalItemCount, that.totalItemCount)) return false;
        if (!Intrinsics.areEqual(downloadedItemCount, that.downloadedItemCount)) return false;
        if (isAutoDownload != that.isAutoDownload) return false;
        if (!Intrinsics.areEqual(error, that.error)) return false;
        if (canReDownload != that.canReDownload) return false;
        return isSlideShow == that.isSlideShow;
    }

    @Override
    public final int hashCode() {
        int result = urlInfo.hashCode();
        result = 31 * result + (media == null ? 0 : media.hashCode());
        result = 31 * result + (status == null ? 0 : status.hashCode());
        result = 31 * result + (selectedQualityItem == null ? 0 : selectedQualityItem.hashCode());
        result = 31 * result + downloadProgress;
        result = 31 * result + (savedMediaPaths == null ? 0 : savedMediaPaths.hashCode());
        result = 31 * result + (downloadingId == null ? 0 : downloadingId.hashCode());
        result = 31 * result + (totalItemCount == null ? 0 : totalItemCount.hashCode());
        result = 31 * result + (downloadedItemCount == null ? 0 : downloadedItemCount.hashCode());
        result = 31 * result + (isAutoDownload ? 1 : 0);
        result = 31 * result + (error == null ? 0 : error.hashCode());
        result = 31 * result + (canReDownload ? 1 : 0);
        result = 31 * result + (isSlideShow ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MediaItemUiState(urlInfo=" + urlInfo + ", media=" + media + ", status=" + status
                + ", selectedQualityItem=" + selectedQualityItem + ", downloadProgress=" + downloadProgress
                + ", savedMediaPaths=" + savedMediaPaths + ", downloadingId=" + downloadingId
                + ", totalItemCount=" + totalItemCount + ", downloadedItemCount=" + downloadedItemCount
                + ", isAutoDownload=" + isAutoDownload + ", error=" + error
                + ", canReDownload=" + canReDownload + ", isSlideShow=" + isSlideShow + ")";
    }
}
