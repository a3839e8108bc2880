/*
 * Handles a click on a recommended app in the Epoxy list by opening that app's link with the
 * fragment's context. The fragment is kept so that its context is read when the click happens, not
 * when the callbacks are built.
 */
package recommendation.view;

import android.content.Context;

import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;

import app.ui.common.ShareIntentsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AppClickCallbacks implements RecommendationAppsEpoxyController.Callbacks {
    public final RecommendationAppsFragment fragment;

    public AppClickCallbacks(final RecommendationAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAppClicked(final RecommendationApp recommendationApp) {
        Intrinsics.checkNotNullParameter(recommendationApp, "app");
        final RecommendationAppsFragment f = this.fragment;
        final Context context = f.getContext();
        // A fragment that has no context drops the click without opening anything.
        if (context != null) {
            String url = recommendationApp.getUrl();
            // A missing URL is passed on as an empty string rather than null.
            if (url == null) {
                url = "";
            }
            ShareIntentsKt.openUrl(context, url);
        }
    }
}
