/*
 * A zero-argument function that returns the fragment it was built with; StoreOwnerProvider then
 * uses that fragment as the view model store owner.
 */
package ui.recommendation.apps;

import androidx.fragment.app.Fragment;

import functions.Function0;
import internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object h() {
        return fragment;
    }
}
