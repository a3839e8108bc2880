package app.ui.listeners;

import android.view.View;

import ui.menu.RatingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same behaviour as the default kind in CyvoDexClickListener. A target of the wrong type fails
 * the cast.
 */
public final class SheetCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind; // any kind: RatingDialogFragment

    public SheetCloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            default:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) target;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                ratingDialog.setRating(5);
                break;
        }
    }
}
