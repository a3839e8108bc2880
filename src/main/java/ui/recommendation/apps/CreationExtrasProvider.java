/*
 * Supplies creation extras for the fragment's view model from the owner held in a shared lazy. It
 * uses the owner's default extras when the owner offers a default factory, and the empty extras
 * otherwise.
 */
package ui.recommendation.apps;

import app.signals.FragmentViewModels;
import core.Lazy;
import extras.CreationExtras;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;
import internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public CreationExtrasProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object h() {
        ViewModelStoreOwner storeOwner = FragmentViewModels.ownerOf(owner);
        HasDefaultViewModelProviderFactory factoryOwner;

        // An owner without a default factory, or a null result from it, falls back to
        // CreationExtras.Empty.b.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        CreationExtras extras;
        if (factoryOwner != null) {
            extras = factoryOwner.i();
        } else {
            extras = null;
        }

        if (extras == null) {
            extras = CreationExtras.Empty.b;
        }

        return extras;
    }
}
