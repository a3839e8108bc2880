/*
 * Holds the DownloadManager whose config parser GetUpdateAppInfoContinuation reads, and a
 * DispatcherProvider; it has no methods besides its constructor.
 */
package usecase;

import app.ui.common.DispatcherProvider;
import repository.DownloadManager;

public final class GetUpdateAppInfoUseCase {
    public final DownloadManager networkSource;
    public final DispatcherProvider settingsStore;

    public GetUpdateAppInfoUseCase(DispatcherProvider dispatcherProvider, DownloadManager downloadManager) {
        this.settingsStore = dispatcherProvider;
        this.networkSource = downloadManager;
    }
}
