/*
 * Holds the DownloadManager, DownloadClient and DispatcherProvider given at construction. Params
 * is a value holder for a video url and an audio url, with equals, hashCode and toString covering
 * both fields.
 */
package usecase;

import app.ui.common.DispatcherProvider;
import repository.DownloadManager;
import kotlin.jvm.internal.Intrinsics;
import render.DownloadClient;

public final class MergeMediaUseCase {
    public final DownloadManager networkSource;
    public final DispatcherProvider settingsStore;
    public final DownloadClient downloadClient;

    public static final class Params {
        public final String videoUrl;
        public final String audioUrl;

        public Params(String str, String audioUrl) {
            // Only audioUrl is null-checked; videoUrl is stored as given, but hashCode
            // dereferences it, so it must be non-null before hashing.
            Intrinsics.checkNotNullParameter(audioUrl, "audioUrl");
            this.videoUrl = str;
            this.audioUrl = audioUrl;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            if (!Intrinsics.areEqual(this.videoUrl, params.videoUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.audioUrl, params.audioUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: a videoUrl hash of 3 and an audioUrl hash of 4 give 4 + 3 * 31 = 97.
            return this.audioUrl.hashCode() + (this.videoUrl.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Params(videoUrl=");
            builder.append(this.videoUrl);
            builder.append(", audioUrl=");
            // Gives text such as Params(videoUrl=v, audioUrl=a).
            return builder.append(this.audioUrl).append(')').toString();
        }
    }

    public MergeMediaUseCase(DownloadManager downloadManager, DownloadClient downloadClient, DispatcherProvider dispatcherProvider) {
        this.networkSource = downloadManager;
        this.downloadClient = downloadClient;
        this.settingsStore = dispatcherProvider;
    }
}
