package com.video.downloader.snapx.ui.download;

import util.FragmentViewModelLazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import runtime.LambdaBase;

import core.Lazy;

import viewmodel.CreationExtras;

public final class CreationExtrasProvider extends LambdaBase implements Function0 {
    public final Lazy ownerLazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    /** Lấy creation extras từ owner nếu có (mặc định nếu không) */
    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazy.resolveOwner(this.ownerLazy);
        // Owners without a default factory, and owners that return null extras, both fall back to
        // CreationExtras.Empty, so the result is never null.
        boolean hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner = hasDefaultFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
