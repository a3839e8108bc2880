/*
 * Turns the fragment supplier into the view model owner supplier. The cast means the supplied
 * object must be a ViewModelStoreOwner, which an androidx Fragment is.
 */
package recommendation.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import dg.Supplier;

import eg.LambdaBase;

public final class ViewModelOwnerProvider extends LambdaBase implements Supplier {
    public final Supplier provider;

    public ViewModelOwnerProvider(FragmentOwnerProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return (ViewModelStoreOwner) provider.get();
    }
}
