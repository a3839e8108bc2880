/*
 * Entry point for downloading a batch of media. download hands the request list and this use case
 * to DownloadMediasExecute, which can use the four collaborators kept here. saveMediaToGallery
 * runs the save step on the settingsStore.io dispatcher through DownloadMediasSaveContinuation.
 * MediaDownloadRequest and Params are value holders whose equals, hashCode and toString cover
 * every field.
 */
package usecase;

import app.premium2.MediaState;
import app.ui.common.DispatcherProvider;
import repository.DownloadManager;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.ProducerScope;
import media.ConnectivityChecker;

import java.util.List;

import render.DownloadClient;

public final class DownloadMediasUseCase {
    public final DownloadManager networkSource;
    public final DownloadClient downloadClient;
    public final ConnectivityChecker fileStore;
    public final DispatcherProvider settingsStore;

    public static final class MediaDownloadRequest {
        public final String url;
        public final boolean isVideo;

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
            // Intrinsics.areEqual accepts null on either side, so two requests that both have a
            // null url compare equal.
            if (!Intrinsics.areEqual(this.url, mediaDownloadRequest.url)) {
                return false;
            }
            if (this.isVideo != mediaDownloadRequest.isVideo) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: a url hash of 10 with isVideo true gives 10 * 31 + 1 = 311, and with false
            // gives 310; url must be non-null here because it is dereferenced.
            int hashCode = this.url.hashCode() * 31;
            boolean video = this.isVideo;
            return hashCode + (video ? 1 : video ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("MediaDownloadRequest(url=");
            builder.append(this.url);
            builder.append(", isVideo=");
            builder.append(this.isVideo);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Params {
        public final List<MediaDownloadRequest> requests;

        public Params(List<MediaDownloadRequest> list) {
            this.requests = list;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Params) {
                // List equality depends on order, so the same requests in a different order are
                // not equal.
                return Intrinsics.areEqual(this.requests, ((Params) obj).requests);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.requests.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Params(requests=");
            builder.append(this.requests);
            builder.append(')');
            return builder.toString();
        }
    }

    public DownloadMediasUseCase(DownloadManager downloadManager, DownloadClient downloadClient, ConnectivityChecker connectivityChecker, DispatcherProvider dispatcherProvider) {
        this.networkSource = downloadManager;
        this.downloadClient = downloadClient;
        this.fileStore = connectivityChecker;
        this.settingsStore = dispatcherProvider;
    }

    /**
     * Downloads the requests one after the other into the cache and saves each to the gallery,
     * sending a MediaState for every event (DownloadMediasExecute).
     */
    public final Object download(ProducerScope<MediaState> scope, Params params, Continuation<? super kotlin.Unit> continuation) {
        // A new DownloadMediasExecute is built for each call; scope is the producer through which
        // the states are sent.
        return new DownloadMediasExecute(params, this).invoke(scope, continuation);
    }

    /**
     * Moves a downloaded file to the gallery on the io dispatcher; gives "" when that fails
     * (DownloadMediasSaveContinuation).
     */
    public final Object saveMediaToGallery(String path, Continuation<? super String> continuation) {
        // The lambda is created with a null completion because withContext calls its create with
        // the real one. The string it produces, empty on failure, is what this method yields.
        return BuildersKt.withContext(this.settingsStore.io, new DownloadMediasSaveContinuation(this, path, null), continuation);
    }
}
