/*
 * Click handler bound to the rating dialog's second star; it sets that dialog's rating to 2, which
 * highlights the first two stars.
 */
package ui.menu;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StarRatingClickListener implements View.OnClickListener {

    public final RatingDialogFragment dialog;

    public StarRatingClickListener(RatingDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogFragment fragment = dialog;
        int defaultStarCount = RatingDialogFragment.DEFAULT_STAR_COUNT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The value is a fixed 2 and does not depend on the clicked view.
        fragment.setRating(2);
    }

}
