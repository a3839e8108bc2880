/*
 * Click listener whose behaviour is picked by an int code fixed at construction, with a single
 * target object whose type must match that code: home callbacks for code 0, a
 * RecommendationActivity otherwise.
 */
package app.home;

import android.view.View;

import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import com.video.downloader.snapx.ui.recommendation.RecommendationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DelegatingClickListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // kind 0 forwards to the home list; any other kind closes the recommendation screen
        switch (kind) {
            case 0:
                // The cast to Callbacks fails at click time, not at construction, if the target is
                // some other type.
                HomeEpoxyController.handleUpgradeClick((HomeEpoxyController.Callbacks) target, view);
                return;
            default:
                RecommendationActivity recommendationActivity = (RecommendationActivity) target;
                int def = RecommendationActivity.DEFAULT_TYPE;
                // Throws if the target is null, before finish() would be called on it.
                Intrinsics.checkNotNullParameter(recommendationActivity, "this$0");
                recommendationActivity.finish();
                return;
        }
    }
}
