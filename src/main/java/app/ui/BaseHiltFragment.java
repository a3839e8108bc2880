/*
 * Base dialog fragment that injects itself through a Hilt fragment component and hands out a
 * wrapped context and inflater. Each onAttach overload builds the context wrapper first and then
 * injects, with the injected flag limiting injection to one run. The cast in those overloads means
 * the concrete class must be RatingDialogFragment. generatedComponent creates the
 * FragmentComponentManager lazily under componentLock, getContext returns the wrapper instead of
 * the raw context, and the view-model factory is wrapped by HiltViewModelFactory.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fixes.ContextChecker;

import util.Checks;

import viewmodels.HiltViewModelFactory;

public abstract class BaseHiltFragment extends DialogFragment implements GeneratedComponentManager {
    /**
     * Built once by ensureContextWrapper around the parent context and returned by getContext from
     * then on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean parentContextAvailable = false;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        mCalled = true;
        // Passes Checks.check the condition that any earlier wrapper belongs to this same
        // activity, so a second attach to a different activity is reported with this message.
        Checks.check(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach, and the flag stops the second one from
        // injecting again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RatingDialogComponent) generatedComponent()).injectRatingDialogFragment((RatingDialogFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RatingDialogComponent) generatedComponent()).injectRatingDialogFragment((RatingDialogFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a FragmentContextWrapper so that views inflated through it see
        // this fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the
        // manager exists, and the inner check prevents a second manager from being created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Recorded only when the wrapper is first built, so getContext can still tell later
            // whether a parent context was available.
            this.parentContextAvailable = ContextChecker.isAvailable(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no parent context and none recorded as available, returns null rather than building
        // a wrapper around a null context.
        if (super.getContext() == null && !this.parentContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
