/*
 * Copies the given media, taking its paths and last constructor argument from the request, and
 * passes the copy as a one-element array to insertAll on the DAO from DownloadManager.getDao.
 * Params carries the paths and the media and rejects null for either at construction. Its equals,
 * hashCode and toString cover both fields.
 */
package usecase;

import app.ui.common.DispatcherProvider;
import com.video.downloader.snapx.domain.model.Media;
import repository.DownloadManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeleteMediaUseCase {
    public final DownloadManager mediaDataSource;
    public final DispatcherProvider storage;

    public static final class Params {
        public final List<String> paths;
        public final Media media;

        public Params(List<String> paths, Media media) {
            Intrinsics.checkNotNullParameter(paths, "paths");
            Intrinsics.checkNotNullParameter(media, "media");
            this.paths = paths;
            this.media = media;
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
            if (!Intrinsics.areEqual(this.paths, params.paths)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.media, params.media)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: paths hash 2 and media hash 5 give 5 + 2 * 31 = 67; equal Params always
            // hash alike because both fields take part.
            return this.media.hashCode() + (this.paths.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Params(paths=");
            builder.append(this.paths);
            builder.append(", media=");
            builder.append(this.media);
            builder.append(')');
            return builder.toString();
        }
    }

    public DeleteMediaUseCase(DispatcherProvider dispatcherProvider, DownloadManager downloadManager) {
        this.storage = dispatcherProvider;
        this.mediaDataSource = downloadManager;
    }

    /**
     * Saves the downloaded media to the database with its gallery paths, stamped with the current
     * time; a row with the same url is replaced.
     */
    public final Object invoke(Params params, Continuation<? super Unit> continuation) {
        // Every other field is copied through its getter, in constructor order, so a change to the
        // Media constructor must be mirrored here.
        Media media = params.media;
        Media saved = new Media(media.getUrl(), media.getTitle(), media.getAuthorName(), media.getThumbnailUrl(), media.getDuration(), media.getMediaSource(), media.getDownloadUrl(), media.getDownloadHdUrl(), params.paths, media.getMediaItems(), media.getVideoQualityItems(), media.getMusic(), System.currentTimeMillis());
        // The return value of insertAll is passed straight back to the caller's coroutine
        // machinery.
        return this.mediaDataSource.getDao().insertAll(new Media[] {saved}, continuation);
    }
}
