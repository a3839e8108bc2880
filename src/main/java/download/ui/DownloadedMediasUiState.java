/*
 * Value snapshot of the downloads screen: a list of media, which may be null, and a loading flag.
 * equals, hashCode and toString are all based on these two fields.
 */
package download.ui;

import com.video.downloader.snapx.domain.model.Media;

import java.util.List;

import runtime.Checks;
import text.StringBuilders;

public final class DownloadedMediasUiState {
    public final List<Media> medias;
    public final boolean isLoading;

    public DownloadedMediasUiState() {
        this(0);
    }

    /**
     * flags is ignored; this constructor and the no-argument one both produce null medias and
     * isLoading false.
     */
    public DownloadedMediasUiState(int flags) {
        this(null, false);
    }

    public DownloadedMediasUiState(List<Media> medias, boolean isLoading) {
        this.medias = medias;
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadedMediasUiState)) {
            return false;
        }
        DownloadedMediasUiState state = (DownloadedMediasUiState) other;
        if (!Checks.areEqual(medias, state.medias)) {
            return false;
        }
        return isLoading == state.isLoading;
    }

    @Override
    public final int hashCode() {
        List<Media> medias = this.medias;
        // For example, null medias with isLoading true hashes to 0 * 31 + 1 = 1.
        int result = (medias == null ? 0 : medias.hashCode()) * 31;
        return result + (isLoading ? 1 : 0);
    }

    @Override
    public final String toString() {
        return StringBuilders.startWith("DownloadedMediasUiState(medias=").append(medias).append(", isLoading=").append(isLoading).append(')')
                .toString();
    }
}
