/*
 * Both onAttach overloads first build a context wrapper around the host context. Then, once per
 * instance, they ask the lazily built component to inject the fragment. getContext and the layout
 * inflater hand out wrapped contexts, and the default view model factory is wrapped through
 * ViewModelFactories. The injected flag and the cached wrapper stop repeated attaches from
 * injecting twice.
 */
package recommendation.ui;

import app.signals.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import kf.ContextChecks;
import mf.ViewModelFactories;
import of.ComponentProvider;
import vd.BaseFragment;

/**
 * A base class for Fragments that use Hilt injection.
 */
public abstract class HiltFragmentBase extends BaseFragment implements ComponentProvider {

    /**
     * generatedComponent builds this with double-checked locking, which relies on the field being
     * volatile so other threads see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextReady;

    @Override
    public final void onAttach(Activity activity) {
        c0 = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A second attach is accepted only from the same activity as the cached wrapper, because
        // the wrapper and the injected flag are never reset here.
        AppUtils.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // The flag is set before injecting, so later attaches skip injection. The cast means
            // this base works only when the instance is a RecommendationVideosFragment.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((RecommendationVideosFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((RecommendationVideosFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters are cloned with a fragment context wrapper, so views inflated for this
        // fragment get a context tied to it.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // Caches the ContextChecks result for the base context; getContext reads it when the
            // base context is null.
            contextReady = ContextChecks.isInjectedContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset, null is returned instead of wrapping a null
        // context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.wrapFactory(
                this, defaultFactory);
    }
}
