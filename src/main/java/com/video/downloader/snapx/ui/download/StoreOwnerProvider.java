/*
 * Resolves the ViewModelStoreOwner when the shared lazy is first read, by casting what the wrapped
 * owner provider returns.
 */
package com.video.downloader.snapx.ui.download;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda
implements Function0 {
    public final Function0 ownerProvider;

    public StoreOwnerProvider(FragmentOwnerProvider function0) {
        super(0);
        this.ownerProvider = function0;
    }

    /** Cung cấp ViewModelStoreOwner từ FragmentOwnerProvider */
    @Override
    public final Object invoke() {
        // A result that is not a ViewModelStoreOwner fails here with ClassCastException.
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
