/*
 * Holds the ConnectivityChecker whose saveToGallery SaveMediaToGalleryContinuation calls, together
 * with a DispatcherProvider, both fixed at construction.
 */
package usecase;

import app.ui.common.DispatcherProvider;
import media.ConnectivityChecker;

public final class SaveMediaToGalleryUseCase {
    public final ConnectivityChecker downloader;
    public final DispatcherProvider settingsStore;

    public SaveMediaToGalleryUseCase(ConnectivityChecker connectivityChecker, DispatcherProvider dispatcherProvider) {
        this.downloader = connectivityChecker;
        this.settingsStore = dispatcherProvider;
    }
}
