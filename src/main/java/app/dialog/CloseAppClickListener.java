package app.dialog;

import android.os.Bundle;
import android.view.View;

import cg.j_2;

/**
 * Exit button handler: calls X on the dialog, then hands an empty Bundle under the key "close_app"
 * to l().a0.
 */
public final class CloseAppClickListener implements View.OnClickListener {
    public final ConfirmExitAppDialogFragment activity;

    public CloseAppClickListener(ConfirmExitAppDialogFragment activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ConfirmExitAppDialogFragment confirmExitAppDialogFragment = this.activity;
        int i = ConfirmExitAppDialogFragment.DEFAULT_ID;
        j_2.f(confirmExitAppDialogFragment, "this$0");
        confirmExitAppDialogFragment.X();
        // Bundle(0) only sets the initial capacity, so the bundle is empty and the key alone
        // carries the meaning.
        Bundle bundle = new Bundle(0);
        confirmExitAppDialogFragment.l().a0(bundle, "close_app");
    }
}
