/*
 * Chooses the factory that creates the fragment's view model. It uses the lazily resolved owner's
 * default factory when the owner offers one, and otherwise the fragment's own default factory,
 * which for RecommendationVideosFragment is the override in HiltFragmentBase.
 */
package recommendation.ui;

import app.signals.FragmentViewModels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dg.Supplier;

import eg.Intrinsics;
import eg.LambdaBase;

import rf.Lazy;

public final class ViewModelFactoryProvider extends LambdaBase implements Supplier {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object get() {
        ViewModelProvider.Factory factory;
        Lazy ownerProducer = this.ownerLazy;
        ViewModelStoreOwner storeOwner = FragmentViewModels.ownerOf(ownerProducer);
        HasDefaultViewModelProviderFactory owner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (owner != null) {
            factory = owner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        // The fallback applies when the owner does not implement
        // HasDefaultViewModelProviderFactory, or returns null from it.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");

        return factory;
    }
}
