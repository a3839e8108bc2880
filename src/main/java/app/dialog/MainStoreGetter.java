/*
 * Zero-argument function that, on each call, returns the view-model store of the activity hosting
 * the fragment, so stored view models follow the activity's lifetime.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import jvminternal.Intrinsics;
import jvminternal.LambdaBase;

public final class MainStoreGetter extends LambdaBase implements Function0 {
    public final Fragment $fragment;

    public MainStoreGetter(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.$fragment.requireActivity().getViewModelStore();
        // A null store fails here with this message instead of being returned.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
