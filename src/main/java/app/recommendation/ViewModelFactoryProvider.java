/*
 * Supplies the factory for the recommendation view model. It uses the owner's own default factory
 * when the owner offers one, and otherwise the fragment's. With the owner chain built in
 * RecommendationVideosFragment, both are the same fragment. The result is therefore the
 * Hilt-wrapped factory from HiltBaseFragment.getDefaultViewModelProviderFactory.
 */
package app.recommendation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;
    public final Lazy $owner$delegate;

    public ViewModelFactoryProvider(final Fragment $this_viewModels, final Lazy $owner$delegate) {
        super(0);
        this.$this_viewModels = $this_viewModels;
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = ownerOf instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) ownerOf) : null;
        ViewModelProvider.Factory factory;
        // The fragment fallback covers both an owner that is not a
        // HasDefaultViewModelProviderFactory and one whose default factory is null. The check that
        // follows rejects a null coming from the fallback itself.
        if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
