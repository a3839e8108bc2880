/*
 * Click listener for the fourth star: it asks its RatingDialogFragment to set a rating of 4, which
 * highlights the first four stars.
 */
package app.ui;

import android.view.View;

import jvm.Intrinsics;

public final class FourStarClickListener implements View.OnClickListener {
    public final RatingDialogFragment dialog;

    public FourStarClickListener(RatingDialogFragment ratingDialogFragment) {
        this.dialog = ratingDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RatingDialogFragment ratingDialogFragment = this.dialog;
        int defaultRating = RatingDialogFragment.DEFAULT_RATING;
        Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
        // The value is fixed at 4, and setRating redraws all five stars from this count.
        ratingDialogFragment.setRating(4);
    }
}
