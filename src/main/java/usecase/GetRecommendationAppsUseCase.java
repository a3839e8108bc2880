/*
 * Holds the DownloadManager whose config parser GetRecommendationAppsContinuation uses, together
 * with a DispatcherProvider; both are fixed at construction.
 */
package usecase;

import app.ui.common.DispatcherProvider;
import repository.DownloadManager;

public final class GetRecommendationAppsUseCase {
    public final DownloadManager networkSource;
    public final DispatcherProvider settingsStore;

    public GetRecommendationAppsUseCase(DispatcherProvider dispatcherProvider, DownloadManager downloadManager) {
        this.networkSource = downloadManager;
        this.settingsStore = dispatcherProvider;
    }
}
