/*
 * Supplies the host activity's default CreationExtras to the fragment's lazily created ViewModel;
 * requireActivity throws if the fragment is not attached when the ViewModel is first used.
 */
package app.ui.cyvodex;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
