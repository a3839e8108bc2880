/*
 * Binds one app to one controller so that a tap passes the controller, that app and the tapped
 * view to the controller's static onAppClick handler.
 */
package ui.recommendation.apps;

import android.view.View;

import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;

public final class AppClickListener implements View.OnClickListener {
    public final RecommendationAppsEpoxyController controller;
    public final RecommendationApp app;

    public AppClickListener(RecommendationAppsEpoxyController controller, RecommendationApp app) {
        this.controller = controller;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        RecommendationAppsEpoxyController.onAppClick(controller, app, view);
    }
}
