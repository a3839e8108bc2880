/*
 * Handles clicks for two buttons, picked by kind. Kind 0 runs the download-or-upgrade dialog's
 * download callback and then dismisses it. Any other kind sets the owning rating dialog's rating
 * to 5.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.ui.RatingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadClickListener implements View.OnClickListener {

  public final int kind;

  public final DialogFragment owner;

  public DownloadClickListener(final DialogFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.kind) {
      case 0: {
        DownloadOrUpgradeDialog dialog = (DownloadOrUpgradeDialog) this.owner;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The callback runs before dismiss, while the dialog is still attached to its host.
        dialog.onDownload.invoke();
        dialog.dismiss();
        return;
      }
      default: {
        RatingDialogFragment fragment = (RatingDialogFragment) this.owner;
        int DEFAULT_RATING = RatingDialogFragment.DEFAULT_RATING;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setRating(5);
      }
    }
  }
}
