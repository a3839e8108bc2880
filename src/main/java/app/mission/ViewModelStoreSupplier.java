package app.mission;

import app.signals.ViewModels;

import androidx.lifecycle.ViewModelStore;

import core.Lazy;

import functions.Function0;

import runtime.Intrinsics;
import runtime.LambdaBase;

public final class ViewModelStoreSupplier extends LambdaBase implements Function0 {
    public final Lazy owner;

    public ViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Evaluated only when the view model is first requested. The store belongs to the lazily
        // resolved owner, so the view model's lifetime follows that owner.
        ViewModelStore viewModelStore = ViewModels.ownerOf(owner).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }

}
