/*
 * Click listener for the third star: it asks its RatingDialogFragment to set a rating of 3, which
 * highlights the first three stars.
 */
package app.ui;

import android.view.View;

import jvm.Intrinsics;

public final class ThreeStarClickListener implements View.OnClickListener {
    public final RatingDialogFragment dialog;

    public ThreeStarClickListener(RatingDialogFragment ratingDialogFragment) {
        this.dialog = ratingDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RatingDialogFragment ratingDialogFragment = this.dialog;
        int defaultRating = RatingDialogFragment.DEFAULT_RATING;
        Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
        // A repeated click sets the same rating again and redraws the same state.
        ratingDialogFragment.setRating(3);
    }
}
