/*
 * Click listener whose behaviour depends on an action code given at construction. Code 0 treats
 * the owner as a MenuActivity and shows the rating dialog on that activity's support fragment
 * manager. Any other code treats the owner as a MediaViewerActivity and calls its onBackPressed.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import compat.CompatActivity;

import com.video.downloader.snapx.ui.menu.MenuActivity;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import jvm.Intrinsics;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int action;
    public final CompatActivity owner;

    /**
     * The owner must match the type its action expects, because onClick casts it; for example,
     * action 0 with a MediaViewerActivity owner fails with a ClassCastException.
     */
    public DelegatingClickListener(CompatActivity compatActivity, int i) {
        this.action = i;
        this.owner = compatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MenuActivity menuActivity = (MenuActivity) this.owner;
                int initialState = MenuActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                int defaultRating = RatingDialogFragment.DEFAULT_RATING;
                FragmentManager supportFragmentManager = menuActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                RatingDialogFragment.RatingDialogLauncher.show(supportFragmentManager);
                return;
            // Every non-zero action lands here, not only 1.
            default:
                MediaViewerActivity mediaViewerActivity = (MediaViewerActivity) this.owner;
                int viewerState = MediaViewerActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(mediaViewerActivity, "this$0");
                mediaViewerActivity.onBackPressed();
                return;
        }
    }
}
