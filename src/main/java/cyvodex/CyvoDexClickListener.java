package cyvodex;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.ui.cyvodex.CyvoDexDialogFragment;

import ui.menu.RatingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CyvoDexClickListener implements View.OnClickListener{
    public final DialogFragment target;
    public final int kind;

    public CyvoDexClickListener(DialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // kind 0 dismisses its dialog target, whichever dialog passed itself. Any other kind needs a
        // RatingDialogFragment and sets 4 stars. A kind that does not match the target type throws
        // ClassCastException.
        switch (this.kind){
            case 0:
                DialogFragment dialog = this.target;
                int i = CyvoDexDialogFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            default:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) this.target;
                int i1 = RatingDialogFragment.DEFAULT_STAR_COUNT;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                ratingDialog.setRating(4);
        }
    }
}
