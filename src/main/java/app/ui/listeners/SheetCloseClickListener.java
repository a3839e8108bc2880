package app.ui.listeners;

import android.view.View;

import ui.menu.RatingDialogFragment;

import runtime.Intrinsics;

/**
 * Same behaviour as kinds 0 and default in CyvoDexClickListener. A target of the wrong type
 * fails the cast.
 */
public final class SheetCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind; // 0: ClickHelper, otherwise: RatingDialogFragment

    public SheetCloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ClickHelper.handleClick((ClickHelper) target, v);
                break;

            default:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) target;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                ratingDialog.setRating(5);
                break;
        }
    }
}
