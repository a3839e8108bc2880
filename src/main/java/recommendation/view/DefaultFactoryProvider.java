/*
 * Supplies the creation extras used when the fragment's view model is built, taking them from the
 * lazily resolved store owner. If that owner cannot give default extras, or gives none, the empty
 * extras singleton is returned, so the result is never null.
 */
package recommendation.view;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public DefaultFactoryProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // getValue resolves the shared lazy owner, the same one that the store and factory
        // providers read.
        ViewModelStoreOwner viewModelOwner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (viewModelOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) viewModelOwner;
        } else {
            factoryOwner = null;
        }
        CreationExtras extras;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }

}
