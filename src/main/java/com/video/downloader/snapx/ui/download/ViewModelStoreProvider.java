package com.video.downloader.snapx.ui.download;

import util.FragmentViewModelLazy;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import runtime.Intrinsics;
import runtime.LambdaBase;

import core.Lazy;

public final class ViewModelStoreProvider extends LambdaBase implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    /** Lấy ViewModelStore từ ownerLazy đã resolve */
    @Override
    public final Object invoke() {
        // Resolves the shared owner lazy, and the view model instance lives in the store it
        // returns.
        ViewModelStoreOwner owner = FragmentViewModelLazy.resolveOwner(this.ownerLazy);
        ViewModelStore store = owner.getViewModelStore();
        // The store must be non-null, or this check throws.
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
