/*
 * Click handler for three unrelated owners, picked by action: the owner must be a
 * DownloadOrUpgradeDialogFragment for 0, a HomeEpoxyController.Callbacks for 1 and a
 * RatingDialogFragment otherwise, or the cast throws ClassCastException.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.video.downloader.snapx.ui.home.HomeEpoxyController;

import ui.menu.RatingDialogFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object because the three actions need different owner types.
     */
    public final Object owner;

    public MultiActionClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                DownloadOrUpgradeDialogFragment fragment = (DownloadOrUpgradeDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onUpgradeClick.invoke();
                fragment.dismiss();
                return;
            case 1:
                HomeEpoxyController.handleDownloadedOtherVideosClick((HomeEpoxyController.Callbacks) this.owner, it);
                return;
            default:
                RatingDialogFragment fragment2 = (RatingDialogFragment) this.owner;
                int i = RatingDialogFragment.DEFAULT_STAR_COUNT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Any other action, such as 2, only sets the rating to 1; unlike action 0, it does
                // not dismiss the dialog.
                fragment2.setRating(1);
                return;
        }
    }
}
