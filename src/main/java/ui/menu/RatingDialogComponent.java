package ui.menu;

/**
 * Component contract that InjectableFragment casts to when injecting a RatingDialogFragment.
 */
public interface RatingDialogComponent {
    void inject(RatingDialogFragment dialog);
}
