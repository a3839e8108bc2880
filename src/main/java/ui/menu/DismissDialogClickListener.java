/*
 * Click handler that dismisses the rating dialog it was built with; RatingDialogFragment attaches
 * it to its close button.
 */
package ui.menu;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final RatingDialogFragment dialog;

    public DismissDialogClickListener(RatingDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = dialog;
        int initialState = RatingDialogFragment.DEFAULT_STAR_COUNT;
        // A null dialog fails at this check, before dismiss is reached.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

}
