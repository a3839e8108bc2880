package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ui.menu.RatingDialogFragment;

/**
 * Rate button handler: the exit dialog is dismissed first, and then the rating dialog is shown
 * through RatingDialogFragment.RatingDialogLauncher on the parent fragment manager.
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
        Intrinsics.checkNotNullParameter(confirmExitAppDialogFragment, "this$0");
        confirmExitAppDialogFragment.dismiss();
        int i1 = RatingDialogFragment.DEFAULT_STAR_COUNT;
        RatingDialogFragment.RatingDialogLauncher.show(confirmExitAppDialogFragment.getParentFragmentManager());
    }
}
