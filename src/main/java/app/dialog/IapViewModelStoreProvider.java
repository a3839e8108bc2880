/*
 * Returns, on each call, the hosting activity's view-model store. An IapViewModel looked up
 * through it is therefore scoped to the activity, not to this fragment, and is shared with
 * anything else using that store.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IapViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public IapViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        // A null store would throw here, naming this expression.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
