package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import cg.j_2;

import ui.menu.RatingDialogFragment;

/**
 * Action 0 calls X on a PromotePremiumDialog. Any other action sets rating 3 on a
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
                j_2.f(dialog, "this$0");
                dialog.X();
                return;
            default:
                RatingDialogFragment fragment = (RatingDialogFragment) this.owner;
                int i2 = RatingDialogFragment.DEFAULT_STAR_COUNT;
                j_2.f(fragment, "this$0");
                fragment.setRating(3);
                return;
        }
    }
}
