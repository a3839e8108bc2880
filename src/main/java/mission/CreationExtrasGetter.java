/*
 * Supplies the creation extras for a lazily created view model. It resolves the store owner from
 * the shared lazy and, when that owner offers a default factory, asks it for its default extras.
 * Otherwise it falls back to the empty extras object, so the result is never null.
 */
package mission;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import common.FragmentViewModels;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter
extends Lambda
implements Function0 {
    public final Lazy ownerDelegate;

    public CreationExtrasGetter(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModels.ownerOf(this.ownerDelegate);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        CreationExtras creationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // A null from getDefaultViewModelCreationExtras also ends here in the empty singleton.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
