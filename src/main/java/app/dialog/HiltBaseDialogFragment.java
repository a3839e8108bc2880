/*
 * Hilt-style dialog base over BaseDialogFragment. It creates one FragmentComponentManager on
 * demand and wraps the fragment's context in a component-aware wrapper, which both getContext and
 * the layout inflater hand out. On first attach it calls the component, cast to PromoCallback.
 * super.onAttach runs before ensureContextWrapper so that super.getContext() is already set, and
 * the cast of this to PromotePremiumDialog means only that subclass can attach.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseDialogFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {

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
     * Built once from the attach-time context and reused afterwards; the onAttach(Activity) check
     * compares against it.
     */
    public ContextWrapper componentContextWrapper;

    /**
     * Hilt's get-context-fix flag, read for the same context as the wrapper; getContext consults
     * it after detach.
     */
    public boolean contextInjected;

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach runs before the attach check and the setup.
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // A repeat attach is allowed only to the activity the existing wrapper resolves to;
        // otherwise checkState throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(
                componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Set before the call, so the component is called at most once even when both onAttach
        // overloads run.
        if (!injected) {
            injected = true;
            PromoCallback injector = (PromoCallback) generatedComponent();
            PromotePremiumDialog dialog = (PromotePremiumDialog) this;
            injector.onPromoAction();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PromoCallback injector = (PromoCallback) generatedComponent();
            PromotePremiumDialog dialog = (PromotePremiumDialog) this;
            injector.onPromoAction();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so that views inflated for this dialog see the component context instead of the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked: the volatile read skips the lock once the manager exists, and the
            // inner check stops two threads from each creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            Context fragmentContext = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(fragmentContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the wrapper is still returned only if the flag says the fix is disabled;
        // otherwise this returns null, like a plain fragment.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        ensureContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
