/*
 * No-argument callback given to ConfirmDeleteMediasDialog. When invoked, it looks up the
 * fragment's view model and launches DeleteAllMediasAction on it in that view model's scope. It
 * returns Unit right away, without waiting for the coroutine.
 */
package download.ui;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReloadDownloadsAction extends Lambda implements Function0 {
    public final DownloadedVideosFragment fragment;

    public ReloadDownloadsAction(DownloadedVideosFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DownloadedVideosFragment fragment = this.fragment;
        DownloadedVideosViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        // viewModelScope ties the coroutine to the view model's lifetime, so it is cancelled when
        // the view model is cleared; CoroutineStart.DEFAULT schedules it immediately.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteAllMediasAction(viewModel).run(continuation));
        return Unit.INSTANCE;
    }
}
