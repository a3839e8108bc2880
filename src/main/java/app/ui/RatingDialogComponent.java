/*
 * Component contract that both BaseHiltFragment onAttach overloads call to inject a
 * RatingDialogFragment.
 */
package app.ui;

public interface RatingDialogComponent {
    void injectRatingDialogFragment(RatingDialogFragment ratingDialogFragment);
}
