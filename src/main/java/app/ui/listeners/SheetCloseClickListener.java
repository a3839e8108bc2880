package app.ui.listeners;

import android.view.View;

import app.ui.cyvodex.CyvoDexDialogFragment;
import ui.menu.RatingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same behaviour as kinds 0 and default in CyvoDexClickListener. A target of the wrong type
 * fails the cast.
 */
public final class SheetCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind; // 0: CyvoDexDialogFragment, otherwise: RatingDialogFragment

    public SheetCloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((CyvoDexDialogFragment) target).dismiss();
                break;

            default:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) target;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                ratingDialog.setRating(5);
                break;
        }
    }
}
