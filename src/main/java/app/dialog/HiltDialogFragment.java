package app.dialog;

import aa.z_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.v0_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Dialog base that creates its component on first use and runs the one-time setup on whichever
 * attach callback arrives first.
 */
public abstract class HiltDialogFragment extends DialogFragment implements of.b_2 {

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

    /**
     * Both B and C can run the setup; the injected flag keeps it to a single run.
     */
    @Override
    public final void B(Activity activity) {
        c0 = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContextWrapper;
        // Passes on the first attach, when there is no wrapper yet, or when the stored wrapper
        // resolves to this same activity.
        z_2.g(contextWrapper == null || FragmentComponentManager.findActivity(
                componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // a() is cast to ExitAppListener and this to ConfirmExitAppDialogFragment, so any other
        // subclass fails here on attach.
        if (!injected) {
            injected = true;
            ((ExitAppListener) a())
                    .onExitConfirmed((ConfirmExitAppDialogFragment) this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ExitAppListener) a())
                    .onExitConfirmed((ConfirmExitAppDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater I(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I(savedInstanceState);
        // Views inflated through the returned inflater get a FragmentContextWrapper bound to this
        // fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }


    /**
     * Double-checked locking on a volatile field: the lock is taken only until the first manager
     * is published, and at most one manager is created.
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

    /**
     * Builds the wrapper only once, from super.g(); contextInjected keeps kf.a_2.a for that same
     * context.
     */
    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            Context fragmentContext = super.g();
            componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(fragmentContext, this);
            contextInjected = kf.a_2.a(super.g());
        }
    }

    /**
     * Returns null before attach unless contextInjected is set; otherwise it returns the wrapper,
     * never the raw context.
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
