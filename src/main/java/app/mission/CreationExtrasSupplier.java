package app.mission;

import app.signals.ViewModels;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import core.Lazy;

import functions.Function0;

import runtime.LambdaBase;

import viewmodel.CreationExtras;

public final class CreationExtrasSupplier extends LambdaBase implements Function0 {
    public final Lazy owner;

    public CreationExtrasSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ViewModels.ownerOf(this.owner);
        // Owners without default extras, or whose extras are null, fall back to
        // CreationExtras.Empty, so this never returns null.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
