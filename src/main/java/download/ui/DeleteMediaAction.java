/*
 * Callback for removing one downloaded media item. When invoked, it fetches the fragment's view
 * model and launches DeleteMediaTask for the stored media in a scope obtained from that view
 * model, then returns UnitValue.INSTANCE.
 */
package download.ui;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel;

import common.Coroutines;
import extensions.UiExtensions;
import functions.Action;
import runtime.LambdaBase;
import values.UnitValue;

public final class DeleteMediaAction extends LambdaBase implements Action {
    public final DownloadedVideosFragment fragment;
    public final Media media;

    public DeleteMediaAction(DownloadedVideosFragment fragment, Media media) {
        super(0);
        this.fragment = fragment;
        this.media = media;
    }

    @Override
    public final Object invoke() {
        DownloadedVideosFragment fragment = this.fragment;
        int i = DownloadedVideosFragment.DEFAULT_VALUE;
        DownloadedVideosViewModel viewModel = fragment.getViewModel();
        Media media = this.media;
        // getClass() throws NullPointerException on a null view model, so a missing view model
        // fails here before any task is launched.
        viewModel.getClass();
        Coroutines.launch(UiExtensions.scopeOf(viewModel), null, 0, new DeleteMediaTask(viewModel, media, null), 3);
        return UnitValue.INSTANCE;
    }
}
