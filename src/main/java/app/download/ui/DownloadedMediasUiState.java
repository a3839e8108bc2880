/*
 * Immutable snapshot of the downloaded-items screen: the list of items, which may be null, and a
 * loading flag, with value equality over both fields.
 */
package app.download.ui;

import com.video.downloader.snapx.domain.model.Media;

import java.util.List;
import java.util.Objects;

public final class DownloadedMediasUiState {

    public final List<Media> medias;
    public final boolean isLoading;

    /**
     * Both the no-argument and the int constructor produce the initial state: a null list and
     * isLoading false.
     */
    public DownloadedMediasUiState() {
        this(0);
    }

    public DownloadedMediasUiState(int defaultsMask) {
        this(null, false);
    }

    public DownloadedMediasUiState(List<Media> medias, boolean isLoading) {
        this.medias = medias;
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadedMediasUiState)) return false;
        DownloadedMediasUiState that = (DownloadedMediasUiState) o;
        return Objects.equals(medias, that.medias)
                && isLoading == that.isLoading;
    }

    @Override
    public int hashCode() {
        // Example: with a null list and isLoading true, the hash is 0 * 31 + 1 = 1.
        int result = (medias == null ? 0 : medias.hashCode()) * 31;
        boolean b = isLoading;
        int i1 = b ? 1 : 0;
        return result + i1;
    }

    @Override
    public String toString() {
        return "DownloadedMediasUiState(medias=" + medias + ", isLoading=" + isLoading + ')';
    }
}
