package ui.recommendation.apps;

import app.signals.Preconditions;
import base.BaseFragment;
import components.GeneratedComponentManager;
import contextfix.FragmentGetContextFix;
import factories.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class RecommendationBaseFragment extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isContextWrapped;
    /**
     * Declared volatile so that the double-checked creation in c hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject is called, so B and C together inject only once.
     */
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        c0 = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Checks that a repeat call comes from the same activity as the existing wrapper; a first
        // call passes because the wrapper is still null.
        Preconditions.k(
                contextWrapper == null
                        || FragmentComponentManager.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initContext();
        // The cast ties this base class to RecommendationAppsFragment; any other subclass would
        // throw a ClassCastException here.
        if (!injected) {
            injected = true;
            ((ui.recommendation.apps.FragmentInjector) c()).inject((RecommendationAppsFragment) this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initContext();
        if (!injected) {
            injected = true;
            ((ui.recommendation.apps.FragmentInjector) c()).inject((RecommendationAppsFragment) this);
        }
    }

    @Override
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        // Views inflated for this fragment get a wrapper tied to it; the inflater is cloned so the
        // original stays unchanged.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Builds the wrapper only once, so later calls keep the first context.
        if (this.contextWrapper == null) {
            Context context = super.g();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.isContextWrapped = FragmentGetContextFix.a(super.g());
        }
    }

    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.c();
    }

    @Override
    public final Context g() {
        // Returns null only when there is no base context and isContextWrapped is false. Otherwise
        // it makes sure the wrapper exists and returns it.
        if (super.g() == null && !this.isContextWrapped) {
            return null;
        }

        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory h() {
        return DefaultViewModelFactories.b(this, super.h());
    }
}
