package ui.menu;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactories;

import compat.CompatActivity;

import component.ComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity extends CompatActivity implements ComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so injection is queued before onCreate runs.
        addOnContextAvailableListener(new MenuActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read skips the lock once a manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

}
