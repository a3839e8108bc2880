/*
 * Base activity that hooks itself into Hilt-style injection. It registers a
 * MenuActivityInjectCallback at construction, and that callback uses the injected flag to inject
 * the activity only once. generatedComponent lazily builds a single ActivityComponentManager, and
 * the default view-model factory is wrapped by HiltViewModelFactory.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import compat.CompatActivity;

import components.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodels.HiltViewModelFactory;

public abstract class BaseHiltActivity extends CompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltActivity() {
        // Registered in the constructor so the injection callback is in place before the activity
        // is given a context.
        addOnContextAvailableListener(new MenuActivityInjectCallback(this));
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
