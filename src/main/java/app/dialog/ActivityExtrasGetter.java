/*
 * Zero-argument function that, each time it is called, returns the default view-model creation
 * extras of the activity hosting the fragment.
 */
package app.dialog;

import androidx.fragment.app.Fragment;

import functions.Function0;

import jvminternal.LambdaBase;

public final class ActivityExtrasGetter extends LambdaBase implements Function0 {
    public final Fragment $fragment;

    public ActivityExtrasGetter(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached, so call only while attached.
        return this.$fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
