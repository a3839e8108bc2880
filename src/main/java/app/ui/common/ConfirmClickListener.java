/*
 * Handles the positive button of a CommonDialog: it runs the dialog's positiveListener if one is
 * set, then dismisses only when built with dismissOnClick true.
 */
package app.ui.common;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {

    public final CommonDialog dialog;
    public final boolean dismissOnClick;

    public ConfirmClickListener(CommonDialog dialog, boolean dismissOnClick) {
        this.dialog = dialog;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog commonDialog = dialog;
        boolean dismiss = dismissOnClick;
        Intrinsics.checkNotNullParameter(commonDialog, "this$0");
        Function0<Unit> listener = commonDialog.positiveListener;
        if (listener != null) {
            listener.invoke();
        }
        // This is false for non-cancelable dialogs, so they stay shown after the callback.
        if (dismiss) {
            commonDialog.dismiss();
        }
    }
}
