/*
 * On each call, resolves the store owner from the shared lazy and returns that owner's
 * ViewModelStore, where the lazy view model keeps its instance.
 */
package mission;

import androidx.lifecycle.ViewModelStore;

import common.FragmentViewModels;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter
extends Lambda
implements Function0 {
    public final Lazy owner;

    public ViewModelStoreGetter(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = FragmentViewModels.ownerOf(this.owner).getViewModelStore();
        return viewModelStore;
    }
}
