package app.dialog;

import android.view.View;

import cg.j_2;

import ui.menu.RatingDialogFragment;

/**
 * Rate button handler: X runs on the exit dialog first, and then the rating dialog is shown
 * through RatingDialogFragment.Launcher with l().
 */
public final class RateAppClickListener implements View.OnClickListener {
    public final ConfirmExitAppDialogFragment activity;

    public RateAppClickListener(ConfirmExitAppDialogFragment activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ConfirmExitAppDialogFragment confirmExitAppDialogFragment = this.activity;
        int i = ConfirmExitAppDialogFragment.DEFAULT_ID;
        j_2.f(confirmExitAppDialogFragment, "this$0");
        confirmExitAppDialogFragment.X();
        int i1 = RatingDialogFragment.DEFAULT_STAR_COUNT;
        RatingDialogFragment.Launcher.show(confirmExitAppDialogFragment.l());
    }
}
