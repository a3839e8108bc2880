/*
 * Returns, on each call, the hosting activity's default view-model factory, so the IapViewModel
 * built with it is created by the activity's factory rather than one tied to the fragment. Calling
 * it while the fragment has no activity throws, because requireActivity does.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IapViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public IapViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        // Kotlin null check on a platform value; a null factory would throw with this expression
        // text.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
