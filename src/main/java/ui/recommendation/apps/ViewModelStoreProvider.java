/*
 * Returns the view model store of the owner held in the shared lazy. This is the same owner used
 * for extras and the factory, so the view model lives in that owner's store.
 */
package ui.recommendation.apps;

import app.signals.FragmentViewModels;
import core.Lazy;

import androidx.lifecycle.ViewModelStore;

import functions.Function0;
import internal.Intrinsics;
import internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object h() {
        ViewModelStore store = FragmentViewModels.ownerOf(owner).m();
        Intrinsics.e(store, "owner.viewModelStore");
        return store;
    }
}
