package app.download.ui;

import app.signals.CoroutineUtils;
import app.signals.ScopeUtils;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;

import core.Unit;

import functions.Action;

import runtime.LambdaBase;

/**
 * Single-media delete. The fragment and media are captured at creation, and DeleteMediaTask is
 * launched in the view model's scope when invoked.
 */
public final class DeleteMediaAction extends LambdaBase implements Action {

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
        // The view model is fetched at invoke time, not at construction.
        final var viewModel = fragment.getViewModel();
        var media = this.media;
        CoroutineUtils.launch(ScopeUtils.viewModelScope(viewModel), null, 0, new DeleteMediaTask(viewModel, media, null), 3);
        return Unit.INSTANCE;
    }
}
