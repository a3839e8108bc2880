/*
 * A supplier that returns the fragment it was built with. RecommendationVideosFragment uses it as
 * the owner producer, so its view model is scoped to that fragment itself.
 */
package recommendation.ui;

import androidx.fragment.app.Fragment;

import dg.Supplier;

import eg.LambdaBase;

public final class FragmentOwnerProvider extends LambdaBase implements Supplier {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return fragment;
    }
}
