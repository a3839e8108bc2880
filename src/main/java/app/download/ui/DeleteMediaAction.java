/*
 * Zero-argument callback that deletes one captured media item: when invoked, it launches a
 * coroutine in the fragment view model's scope, with an empty context and the default start, and
 * that coroutine runs DeleteMediaAction2 for the item.
 */
package app.download.ui;

import androidx.lifecycle.ViewModelKt;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;

import download.ui.DeleteMediaAction2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteMediaAction extends Lambda implements Function0 {

    public final Media media;
    public final DownloadedVideosFragment fragment;

    public DeleteMediaAction(DownloadedVideosFragment fragment, Media media) {
        super(0);
        this.fragment = fragment;
        this.media = media;
    }

    @Override
    public Object invoke() {
        final var fragment = this.fragment;
        final var viewModel = fragment.getViewModel();
        var media = this.media;
        // launch returns at once and the deletion runs asynchronously inside viewModelScope, so it
        // is cancelled along with that scope, and the Unit result says nothing about whether the
        // deletion succeeded.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteMediaAction2(viewModel, media).run(continuation));
        return Unit.INSTANCE;
    }
}
