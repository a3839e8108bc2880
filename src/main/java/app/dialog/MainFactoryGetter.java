/*
 * Zero-argument function that, on each call, looks up the default view-model provider factory of
 * the activity hosting the captured fragment and returns it.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import functions.Function0;

import jvminternal.Intrinsics;
import jvminternal.LambdaBase;

public final class MainFactoryGetter extends LambdaBase implements Function0 {
    public final Fragment $fragment;

    public MainFactoryGetter(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$fragment.requireActivity().getDefaultViewModelProviderFactory();
        // A null factory fails here with this message rather than reaching the caller.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
