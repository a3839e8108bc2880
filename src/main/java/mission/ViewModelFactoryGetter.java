/*
 * Chooses the view model factory. It resolves the store owner from the shared lazy and uses that
 * owner's default factory when it offers one; otherwise it uses the fragment's own default
 * factory.
 */
package mission;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import common.FragmentViewModels;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter
extends Lambda
implements Function0 {
    public final Fragment fragment;
    public final Lazy viewModelDelegate;

    public ViewModelFactoryGetter(Fragment fragment, Lazy viewModelDelegate) {
        super(0);
        this.fragment = fragment;
        this.viewModelDelegate = viewModelDelegate;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModels.ownerOf(this.viewModelDelegate);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        ViewModelProvider.Factory factory;
        // The fallback also covers an owner that offers a default factory but returns null for it.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
