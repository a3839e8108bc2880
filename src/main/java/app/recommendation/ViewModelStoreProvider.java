package app.recommendation;

import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import jvm.Intrinsics;
import jvm.Lambda;

import stdlib.Lazy;

import util.LazyViewModels;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public ViewModelStoreProvider(final Lazy $owner$delegate) {
        super(0);
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reads the store from the shared, lazily resolved owner. A null store fails here, not
        // later during the view model lookup.
        final ViewModelStore viewModelStore = LazyViewModels.ownerOf(this.$owner$delegate).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
