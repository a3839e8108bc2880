package app.dialog;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exit button handler: dismisses the dialog, then sets an empty Bundle as the fragment result
 * "close_app" on the parent fragment manager.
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
        Intrinsics.checkNotNullParameter(confirmExitAppDialogFragment, "this$0");
        confirmExitAppDialogFragment.dismiss();
        // Bundle(0) only sets the initial capacity, so the bundle is empty and the key alone
        // carries the meaning.
        Bundle bundle = new Bundle(0);
        confirmExitAppDialogFragment.getParentFragmentManager().setFragmentResult("close_app", bundle);
    }
}
