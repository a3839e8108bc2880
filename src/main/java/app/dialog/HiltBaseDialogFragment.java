package app.dialog;

import aa.z_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Same lazy component and one-time setup as HiltDialogFragment, but built on BaseDialogFragment,
 * so the 32 dp width rule is inherited.
 */
public abstract class HiltBaseDialogFragment extends BaseDialogFragment implements of.b_2 {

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

    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    public boolean contextInjected;

    @Override
    public final void B(Activity activity) {
        // c0 is set before the attach check and the setup.
        c0 = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContextWrapper;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one being
        // attached.
        z_2.g(contextWrapper == null || FragmentComponentManager.findActivity(
                componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The cast of this to PromotePremiumDialog makes any other subclass fail at attach;
        // inject() runs at most once per instance.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) a();
            PromotePremiumDialog dialog = (PromotePremiumDialog) this;
            injector.inject();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) a();
            PromotePremiumDialog dialog = (PromotePremiumDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater I(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /**
     * The volatile field with a second check inside the lock means only one
     * FragmentComponentManager is ever created.
     */
    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.a();
    }

    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            Context fragmentContext = super.g();
            componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(fragmentContext, this);
            contextInjected = kf.a_2.a(super.g());
        }
    }

    /**
     * Returns null only when there is no base context and contextInjected is false; otherwise it
     * returns the lazily built wrapper.
     */
    @Override
    public final Context g() {
        if (super.g() == null && !contextInjected) {
            return null;
        }

        ensureContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final v0_2.b_2 h() {
        return mf.a_2.b(this,
                super.h());
    }
}
