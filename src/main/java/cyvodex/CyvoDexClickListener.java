package cyvodex;

import android.view.View;

import androidx.fragment.app.n_2;

import ui.menu.RatingDialogFragment;

import cg.j_2;

public final class CyvoDexClickListener implements View.OnClickListener{
    public final n_2 target;
    public final int kind;

    public CyvoDexClickListener(n_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // kind 0 needs a CyvoDexDialogFragment target and calls X on it. Any other kind needs a
        // RatingDialogFragment and sets 4 stars. A kind that does not match the target type throws
        // ClassCastException.
        switch (this.kind){
            case 0:
                n_2 dialog = (CyvoDexDialogFragment) this.target;
                int i = CyvoDexDialogFragment.DEFAULT_ID;
                j_2.f(dialog, "this$0");
                dialog.X();
                break;
            default:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) this.target;
                int i1 = RatingDialogFragment.DEFAULT_STAR_COUNT;
                j_2.f(ratingDialog, "this$0");
                ratingDialog.setRating(4);
        }
    }
}
