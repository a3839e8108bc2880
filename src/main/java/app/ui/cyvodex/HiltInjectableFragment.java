/*
 * Base dialog fragment that sets up a Hilt fragment component by hand. On attach it creates a
 * wrapped context, then injects the fragment once through CyvoDexDialogInjector. The component
 * manager is created lazily under a lock. The wrapped context is returned by getContext and used
 * for layout inflation, and the ViewModel factory is routed through Hilt's default fragment
 * factories.
 */
package app.ui.cyvodex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectableFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards against injecting twice, since both onAttach overloads can run for the same attach.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean useWrappedContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // A repeated attach passes only if it comes from the same activity that the existing
        // wrapper was built for.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast below assumes the concrete fragment is a CyvoDexDialogFragment; any other
        // subclass fails with a ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((CyvoDexDialogInjector) generatedComponent()).inject((CyvoDexDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CyvoDexDialogInjector) generatedComponent()).inject((CyvoDexDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle arguments) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(arguments);
        // Views inflated by this fragment receive the component-aware wrapper as their context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read without the lock and checked again
        // inside it, so only one manager is ever built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Built once; later calls keep the first wrapper.
        if (this.contextWrapper == null) {
            Context g = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(g, this);
            this.useWrappedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null; the wrapper is still returned when
        // FragmentGetContextFix reports the fix as disabled.
        if (super.getContext() == null && !this.useWrappedContext) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply ViewModels that need injection.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
