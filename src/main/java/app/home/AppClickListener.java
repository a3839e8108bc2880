/*
 * One click listener serves two lists, chosen by the kind code given at construction. Kind 0 hands
 * the view to HomeEpoxyController.handleDownloadHdClick with home callbacks and a media item.
 * Every other kind hands it to RecommendationAppsEpoxyController.onAppClick with that controller
 * and an app.
 */
package app.home;

import android.view.View;

import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;

public final class AppClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public AppClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        Object item = this.item;

        // target and item are cast according to kind, so objects of the wrong types for the kind
        // throw ClassCastException on click, not at construction.
        switch (kind) {
            case 0:
                HomeEpoxyController.handleDownloadHdClick((HomeEpoxyController.Callbacks) target, (MediaItemUiState) item, view);
                return;
            default:
                RecommendationAppsEpoxyController.onAppClick((RecommendationAppsEpoxyController) target, (RecommendationApp) item, view);
                return;
        }
    }
}
