/*
 * Click listener whose type picks the action. A type of 0 forwards the click to
 * HomeEpoxyController's recommendation "more" handler. Any other value opens the FAQ page of
 * HelpDialog on a MenuActivity's fragment manager.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.g0_2;

import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import help.HelpDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements android.view.View.OnClickListener {
    public final int type;
    /**
     * Must match type, a HomeEpoxyController for 0 and a MenuActivity otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object owner;

    public DispatchClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeEpoxyController.onRecommendationVideosMoreClick((HomeEpoxyController)owner, view);
                break;
            default:
                MenuActivity menuActivity = (MenuActivity)owner;
                int DEFAULT_INDEX = MenuActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                int FAQ = HelpDialog.DEFAULT_INDEX;
                HelpDialog.Pages page = HelpDialog.Pages.FAQ;
                g0_2 supportFragmentManager = menuActivity.B();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // The owner activity's fragment manager hosts the dialog, tying it to that
                // activity.
                HelpDialog.Companion.show(page, supportFragmentManager);
                break;
        }
    }
}
