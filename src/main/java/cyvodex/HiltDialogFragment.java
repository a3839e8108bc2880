package cyvodex;

import aa.z_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0_2;

import app.dialog.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Modal Hilt Dialog
 */
public abstract class HiltDialogFragment extends BaseDialogFragment implements of.b_2 {
    /**
     * volatile so the double-checked creation in a() publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to once even though both attach callbacks try it.
     */
    public boolean injected = false;

    public HiltDialogFragment() {
        super();
    }

    @Override
    public final void B(Activity activity) {
        this.c0 = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or the existing one wraps this same
        // activity.
        z_2.g(wrapper == null || dagger.hilt.android.internal.managers.f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CyvoDexInjector) a()).inject((CyvoDexDialogFragment) this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CyvoDexInjector) a()).inject((CyvoDexDialogFragment) this);
        }
    }

    /**
     * Created once by ensureContextWrapper and reused on later attaches.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasContext;

    @Override
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context g() {
        // Returns null only when the superclass has no context and hasContext is false; otherwise
        // the wrapper is made if needed and returned.
        if (super.g() == null && !hasContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final v0_2.b_2 h() {
        v0_2.b_2 factory = super.h();
        return mf.a_2.b(this, factory);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.g();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            hasContext = kf.a_2.a(super.g());
        }
    }

    @Override
    public final Object a() {
        // Checked again inside the lock so two threads cannot both create a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.a();
    }
}
