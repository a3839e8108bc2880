/*
 * Zero-argument callback that launches the delete-all task for the fragment's view model in that
 * view model's coroutine scope.
 */
package app.download.ui;

import app.signals.CoroutineUtils;
import app.signals.ScopeUtils;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;

import core.Unit;

import functions.Action;

import runtime.LambdaBase;

public final class DeleteAllMediasAction extends LambdaBase implements Action {

    public final DownloadedVideosFragment fragment;

    public DeleteAllMediasAction(DownloadedVideosFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The view model is read when the callback is invoked, so the task runs in the scope of
        // the view model the fragment holds at that moment.
        final var fragment = this.fragment;
        final var viewModel = fragment.getViewModel();
        CoroutineUtils.launch(ScopeUtils.viewModelScope(viewModel), null, 0, new DeleteAllMediasTask(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
