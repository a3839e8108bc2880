/*
 * Picks the view model factory. It uses the default factory of the owner in the lazy when the
 * owner offers one, and otherwise the fragment's own h() factory.
 */
package ui.recommendation.apps;

import app.signals.FragmentViewModels;
import core.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;
import internal.Intrinsics;
import internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public final Lazy owner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object h() {
        ViewModelStoreOwner storeOwner = FragmentViewModels.ownerOf(owner);
        HasDefaultViewModelProviderFactory factoryOwner;

        // An owner without a default factory, or a null factory from that owner, falls back to the
        // fragment's factory.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.h();
        } else {
            factory = null;
        }

        if (factory == null) {
            factory = fragment.h();
        }

        Intrinsics.e(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
