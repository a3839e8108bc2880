/*
 * Gives the MainViewModel factory the hosting activity's default creation extras on each call.
 * Throws when the fragment is not attached to an activity.
 */
package app.dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainViewModelStoreFallback extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainViewModelStoreFallback(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
