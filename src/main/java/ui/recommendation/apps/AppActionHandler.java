/*
 * Handles an app chosen in the recommendation list by sharing that app's URL through the
 * fragment's context. When the fragment has no context, nothing is shared.
 */
package ui.recommendation.apps;

import android.content.Context;

import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;

import internal.Intrinsics;
import utils.ShareUtils;

/**
 * Callback từ Epoxy Controller
 */
public final class AppActionHandler implements RecommendationAppsEpoxyController.Callbacks {

    public final RecommendationAppsFragment fragment;

    public AppActionHandler(RecommendationAppsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onAppSelected(RecommendationApp app) {
        Intrinsics.f(app, "app");
        // The base fragment's g() returns null while there is no base context and isContextWrapped
        // is false, so sharing is skipped in that case.
        Context context = fragment.g();
        if (context != null) {
            String url = app.getUrl();
            // A missing URL is still shared, as an empty string.
            if (url == null) {
                url = "";
            }
            ShareUtils.shareUrl(context, url);
        }
    }
}
