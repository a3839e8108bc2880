package download.ui;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel;

import common.Coroutines;
import extensions.UiExtensions;
import functions.Action;
import runtime.LambdaBase;
import values.UnitValue;

/**
 * Launches DeleteAllMediasAction in the view model's scope and returns Unit at once. Deletion runs
 * asynchronously after the dialog callback returns.
 */
public final class ReloadDownloadsAction extends LambdaBase implements Action {
    public final DownloadedVideosFragment fragment;

    public ReloadDownloadsAction(DownloadedVideosFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DownloadedVideosFragment fragment = this.fragment;
        int i = DownloadedVideosFragment.DEFAULT_VALUE;
        DownloadedVideosViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        Coroutines.launch(UiExtensions.scopeOf(viewModel), null, 0, new DeleteAllMediasAction(viewModel, null), 3);
        return UnitValue.INSTANCE;
    }
}
