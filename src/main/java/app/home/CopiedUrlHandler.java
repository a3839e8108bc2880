/*
 * One-argument callback that takes a copied string and lets the fragment's CopiedUrlController
 * pull a URL out of it. It passes that URL to the home view model's parseUrl with false.
 * HomeEpoxyCallbacks hands it to UrlResultListener for the video download result.
 */
package app.home;

import com.video.downloader.snapx.common.CopiedUrlController;
import com.video.downloader.snapx.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CopiedUrlHandler extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public CopiedUrlHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String copiedUrl = (String) obj;
        Intrinsics.checkNotNullParameter(copiedUrl, "it");
        CopiedUrlController copiedUrlController = this.fragment.copiedUrlController;
        if (copiedUrlController != null) {
            String extractUrl = copiedUrlController.extractUrl(copiedUrl);
            // Text with no extractable URL is dropped silently, and Unit is still returned.
            if (extractUrl != null) {
                this.fragment.getHomeViewModel().parseUrl(extractUrl, false);
            }
            return Unit.INSTANCE;
        }
        // Throws when the controller field was never set, so nothing is returned.
        Intrinsics.throwUninitializedPropertyAccessException("copiedUrlController");
        throw null;
    }
}
