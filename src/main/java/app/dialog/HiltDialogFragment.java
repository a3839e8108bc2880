/*
 * Hilt-style base over DialogFragment for the confirm-exit dialog. A lazily created
 * FragmentComponentManager supplies the component, and the fragment's context is replaced by a
 * component-aware wrapper that getContext and onGetLayoutInflater return. On first attach the
 * component, as an ExitAppListener, receives this fragment. Each onAttach calls super first, so
 * that super.getContext() is non-null when the wrapper is built.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Lazily created component manager of this fragment.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock guarding the lazy creation of the component manager.
     */
    public final Object componentLock = new Object();

    /**
     * Whether members injection has been performed.
     */
    public boolean injected = false;

    /**
     * Never cleared, so the onAttach(Activity) check can compare a re-attach against the first
     * activity.
     */
    public ContextWrapper componentContextWrapper;

    public boolean contextInjected;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // With no wrapper yet, any activity passes; once there is one, findActivity must return
        // this same activity or checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(
                componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // generatedComponent() is cast to ExitAppListener and this to ConfirmExitAppDialogFragment, so any other
        // subclass fails here on attach.
        if (!injected) {
            // Flipped before injecting, so any later onAttach, whether the other overload or a
            // re-attach, skips injection.
            injected = true;
            ((ExitAppListener) generatedComponent())
                    .onExitConfirmed((ConfirmExitAppDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the same-activity check; it only builds the wrapper and injects.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ExitAppListener) generatedComponent())
                    .onExitConfirmed((ConfirmExitAppDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater carries the component wrapper, so inflated views resolve it from
        // their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Created inside the lock after a second null check; volatile makes the
                    // finished manager visible to threads on the unlocked fast path.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper only once, from super.getContext(); contextInjected keeps the get-context fix flag for that same
     * context.
     */
    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            Context fragmentContext = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(fragmentContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the flag is false; for example,
        // after detach with the flag true, the cached wrapper is still returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        ensureContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
