/*
 * Supplies the creation extras used to build the recommendation view model. It reads the shared
 * lazy owner and returns that owner's default extras. It returns CreationExtras.Empty when the
 * owner offers no defaults or its defaults are null. The store, extras and factory providers all
 * read this one lazy owner.
 */
package app.recommendation;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class DefaultExtrasProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public DefaultExtrasProvider(final Lazy $owner$delegate) {
        super(0);
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final CreationExtras invoke() {
        final ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        // A failed cast gives null instead of throwing, so an owner without default-factory
        // support falls through to the empty extras.
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = ownerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)ownerOf : null;
        CreationExtras creationExtras;
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        else {
            creationExtras = null;
        }
        CreationExtras empty;
        if ((empty = creationExtras) == null) {
            empty = CreationExtras.Empty.INSTANCE;
        }
        return empty;
    }
}
