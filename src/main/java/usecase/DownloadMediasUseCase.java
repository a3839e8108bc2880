package usecase;

import app.ui.common.DispatcherProvider;
import media.ConnectivityChecker;
import repository.DownloadManager;

import java.util.List;

import o9.np0;

public final class DownloadMediasUseCase {
    public final DownloadManager networkSource;
    public final np0 downloadClient;
    public final ConnectivityChecker fileStore;
    public final DispatcherProvider settingsStore;

    public static final class MediaDownloadRequest {
        public final String url;
        public final boolean isVideo;

        /**
         * url must be non-null before hashing, since hashCode calls url.hashCode directly.
         */
        public MediaDownloadRequest(String str, boolean video) {
            this.url = str;
            this.isVideo = video;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MediaDownloadRequest)) {
                return false;
            }
            MediaDownloadRequest mediaDownloadRequest = (MediaDownloadRequest) obj;
            if (!cg.j_2.a(this.url, mediaDownloadRequest.url)) {
                return false;
            }
            if (this.isVideo != mediaDownloadRequest.isVideo) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: url hash 10 with isVideo true gives 10 * 31 + 1 = 311; with isVideo false
            // it gives 310.
            int hashCode = this.url.hashCode() * 31;
            boolean video = this.isVideo;
            return hashCode + (video ? 1 : video ? 1 : 0);
        }

        @Override
        public final String toString() {
            // Yields text like MediaDownloadRequest(url=..., isVideo=true).
            StringBuilder builder = ad.h_2.g("MediaDownloadRequest(url=");
            builder.append(this.url);
            builder.append(", isVideo=");
            builder.append(this.isVideo);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Params {
        public final List<MediaDownloadRequest> requests;

        /**
         * requests is stored as given, not copied. hashCode delegates to the list, so a null list
         * throws when hashed.
         */
        public Params(List<MediaDownloadRequest> list) {
            this.requests = list;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Params) {
                return cg.j_2.a(this.requests, ((Params) obj).requests);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.requests.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder builder = ad.h_2.g("Params(requests=");
            builder.append(this.requests);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Holds the four collaborators. fileStore is the one whose saveToGallery
     * DownloadMediasSaveContinuation calls.
     */
    public DownloadMediasUseCase(DownloadManager downloadManager, np0 downloadClient, ConnectivityChecker connectivityChecker, DispatcherProvider dispatcherProvider) {
        this.networkSource = downloadManager;
        this.downloadClient = downloadClient;
        this.fileStore = connectivityChecker;
        this.settingsStore = dispatcherProvider;
    }
}
