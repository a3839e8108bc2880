/*
 * Base dialog fragment that performs Hilt injection for RatingDialogFragment. On attach it builds
 * a context wrapper tied to this fragment, then injects once through the component from
 * generatedComponent, guarded by the injected flag. getContext and the layout inflater hand out
 * that wrapper, so lookups and inflated views resolve against the fragment's component. Hilt's
 * fragment factory wraps the default ViewModel factory. Any subclass must be a
 * RatingDialogFragment, because injection casts to it.
 */
package ui.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;


public abstract class InjectableFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the cached wrapper even after the base context is
     * gone; it is set from Hilt's getContext-fix flag when the wrapper is built.
     */
    public boolean contextWrapperReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A Hilt fragment must not be attached to a different activity
        Preconditions.checkState(wrapper == null || (FragmentComponentManager.findActivity(wrapper) == context),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // The wrapper is built only on the first attach and reused afterwards, which is why the
        // check above compares its activity with the new one.
        ensureContextWrapper();

        // Because injected is never reset, a reattached fragment is not injected a second time.
        if (!injected) {
            injected = true;
            ((RatingDialogComponent) generatedComponent()).inject((RatingDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the same-activity check; it only ensures the wrapper and the
        // one-time injection.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((RatingDialogComponent) generatedComponent()).inject((RatingDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper of its own context, so layouts inflated through
        // getLayoutInflater, as BindingFactory does, resolve against this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The same double-checked locking as in the activity: the volatile read avoids the lock
        // once the manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Runs once per fragment instance because of the null guard; it wraps the base context
            // that is current at that moment.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = (FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()));
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, super.getContext() is null and the flag is false, so the result
        // is null. After detach with the flag true, the cached wrapper is still returned.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
