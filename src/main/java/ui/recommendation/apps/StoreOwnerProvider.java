/*
 * A zero-argument function that calls the wrapped provider and casts the result to
 * ViewModelStoreOwner. Combined with FragmentOwnerProvider, it yields the fragment itself.
 */
package ui.recommendation.apps;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;
import internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public StoreOwnerProvider(FragmentOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object h() {
        return (ViewModelStoreOwner) ownerProvider.h();
    }
}
