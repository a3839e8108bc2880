package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.menu.RatingDialogFragment;

/**
 * Action 0 dismisses a PromotePremiumDialog. Any other action sets rating 3 on a
 * RatingDialogFragment and does nothing more. The owner must match the action, or the cast throws.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final DialogFragment owner;

    public DismissClickListener(DialogFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                DialogFragment dialog = (PromotePremiumDialog) this.owner;
                int i = PromotePremiumDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                RatingDialogFragment fragment = (RatingDialogFragment) this.owner;
                int i2 = RatingDialogFragment.DEFAULT_STAR_COUNT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.setRating(3);
                return;
        }
    }
}
