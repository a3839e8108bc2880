/*
 * Shared callback object whose target is cast to a different type in each interface method, so an
 * instance serves only the role matching what it was built with. It resets install metrics inside
 * a critical section, builds a single-entry subtitle extractor array for a format, forwards a
 * video size to player listeners, routes an item click to the home controller, and copies a
 * finished task's outcome into a completion source.
 */
package crashlytics;

import android.net.Uri;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import app.ui.items.MediaDownloadingActionItemViewModel;
import app.ui.items.MediaDownloadingActionView;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import media.Format;
import media.Player;
import media.VideoSize;
import reporting.TaskUtils;
import scheduling.InstallIdProvider;
import source.MediaSourceFactory;
import subtitle.SubtitleParserFactory;
import subtitleextraction.SubtitleExtractor;
import synchronization.SynchronizationGuard;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import util.ListenerSet;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class HomeCallbacks implements ListenerSet.Consumer, ExtractorsFactory, SynchronizationGuard.CriticalSection, OnCompleteListener, OnModelClickListener {
    public final Object target;

    public HomeCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object execute() {
        InstallIdProvider installIdProvider = (InstallIdProvider) this.target;
        // Returns null because the critical section produces no value.
        installIdProvider.metricsStore.resetMetrics();
        return null;
    }

    public final Extractor[] createExtractors() {
        Format format = (Format) this.target;
        // Uses the default parser factory's SubtitleExtractor when it supports the format and
        // UnknownSubtitlesExtractor otherwise; either way the array holds exactly one extractor.
        return new Extractor[]{SubtitleParserFactory.DEFAULT.supportsFormat(format) ? new SubtitleExtractor(SubtitleParserFactory.DEFAULT.create(format), format) : new MediaSourceFactory.UnknownSubtitlesExtractor(format)};
    }

    @Override
    public final void invoke(Object obj) {
        VideoSize videoSize = (VideoSize) this.target;
        ((Player.Listener) obj).onVideoSizeChanged(videoSize);
    }

    @Override
    public final void onClick(EpoxyModel model, Object obj, View view, int i) {
        // The target must be the controller's callbacks and the model and view the downloading
        // action types, or these casts throw ClassCastException.
        HomeEpoxyController.onActionClicked((HomeEpoxyController.Callbacks) this.target, (MediaDownloadingActionItemViewModel) model, (MediaDownloadingActionView) obj, view, i);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The URI and response headers are ignored, so every source gets the same extractor choice
        // for the captured format.
        return createExtractors();
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = TaskUtils.EXECUTOR;
        // A successful result is copied as is, including null.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task must carry an exception; a null one throws NullPointerException and
            // leaves the completion source unset.
            Objects.requireNonNull(exception);
            taskCompletionSource.setException(exception);
        }
        return null;
    }
}
