/*
 * Supplies the CreationExtras used when the fragment's view model is created. It resolves the
 * store owner from the shared lazy and asks that owner for its default extras.
 */
package recommendation.ui;

import app.signals.FragmentViewModels;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import dg.Supplier;

import eg.LambdaBase;

import f1.CreationExtras;

import rf.Lazy;

public final class CreationExtrasProvider extends LambdaBase implements Supplier {
    public final Lazy ownerLazy;

    public CreationExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object get() {
        CreationExtras extras;
        Lazy ownerProducer = this.ownerLazy;
        ViewModelStoreOwner storeOwner = FragmentViewModels.ownerOf(ownerProducer);
        HasDefaultViewModelProviderFactory owner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (owner != null) {
            extras = owner.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }

        // If the owner does not implement HasDefaultViewModelProviderFactory, or returns null, the
        // result is CreationExtras.Empty.INSTANCE, so the result is never null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
