package app.ui.cyvodex;

import app.signals.o0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.u0;

import app.dialog.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base that builds its component lazily and injects the fragment once, in whichever attach
 * callback runs first.
 */
public abstract class HiltInjectableFragment extends BaseDialogFragment implements of.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean useWrappedContext;

    @Override
    public final void B(Activity activity) {
        this.c0 = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // The condition holds on the first attach (no wrapper yet) or when f_2.b maps the kept
        // wrapper to this same activity.
        o0_2.k(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag is shared by B and C, so inject runs once even if both callbacks run.
        if (!this.injected) {
            this.injected = true;
            ((CyvoDexDialogInjector) c()).inject((CyvoDexDialogFragment) this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CyvoDexDialogInjector) c()).inject((CyvoDexDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater I(Bundle arguments) {
        LayoutInflater cloneInContext = super.I(arguments);
        // The inflater is re-cloned over a wrapper, so views inflated here get the wrapped
        // context.
        return cloneInContext.cloneInContext(new ViewComponentManager$FragmentContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking. The volatile field makes the instance built under the lock
        // visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    public final void initializeComponentContext() {
        // Built once. Later attaches reuse it, which is what the check in B relies on.
        if (this.contextWrapper == null) {
            Context g = super.g();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(g, this);
            this.useWrappedContext = kf.a_2.a(super.g());
        }
    }

    @Override
    public final Context g() {
        // With no base context and wrapping not enabled, null is returned instead of a wrapper.
        if (super.g() == null && !this.useWrappedContext) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final u0.b_2 h() {
        return mf.a_2.b(this, super.h());
    }
}
