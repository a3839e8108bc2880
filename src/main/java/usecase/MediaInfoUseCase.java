/*
 * Pairs a DownloadManager with a DispatcherProvider, both fixed at construction; the class has no
 * methods besides its constructor.
 */
package usecase;

import app.ui.common.DispatcherProvider;
import repository.DownloadManager;

public final class MediaInfoUseCase {
    public final DownloadManager networkSource;
    public final DispatcherProvider settingsStore;

    public MediaInfoUseCase(DispatcherProvider dispatcherProvider, DownloadManager downloadManager) {
        this.networkSource = downloadManager;
        this.settingsStore = dispatcherProvider;
    }
}
