/*
 * Handles clicks for two buttons, picked by kind. Kind 0 is the exit dialog's positive button: it
 * dismisses that dialog and then opens the rating dialog. Any other kind sets the owning rating
 * dialog's rating to 2.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.ui.RatingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {

  public final int kind;

  public final DialogFragment owner;

  public DialogButtonClickListener(final DialogFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.kind) {
      case 0: {
        ExitAppDialog dialog = (ExitAppDialog) this.owner;
        int DEFAULT_POSITION = ExitAppDialog.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
        int DEFAULT_RATING = RatingDialogFragment.DEFAULT_RATING;
        // The parent fragment manager hosts the rating dialog in the same place the exit dialog
        // was shown, after the exit dialog is dismissed.
        RatingDialogFragment.RatingDialogLauncher.show(dialog.getParentFragmentManager());
        return;
      }
      default: {
        RatingDialogFragment fragment = (RatingDialogFragment) this.owner;
        int DEFAULT_RATING = RatingDialogFragment.DEFAULT_RATING;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setRating(2);
      }
    }
  }
}
