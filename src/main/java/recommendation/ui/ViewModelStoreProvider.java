/*
 * Supplies the ViewModelStore of the owner behind the shared lazy, which is where the fragment's
 * view model is kept. A null store fails the check below.
 */
package recommendation.ui;

import app.signals.FragmentViewModels;

import androidx.lifecycle.ViewModelStore;

import dg.Supplier;

import eg.Intrinsics;
import eg.LambdaBase;

import rf.Lazy;

public final class ViewModelStoreProvider extends LambdaBase implements Supplier {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object get() {
        Lazy ownerProducer = this.ownerLazy;
        ViewModelStore store = FragmentViewModels.ownerOf(ownerProducer).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
