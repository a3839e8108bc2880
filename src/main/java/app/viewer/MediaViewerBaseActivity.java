package app.viewer;

import androidx.lifecycle.ViewModelProvider;

import compat.BaseCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hiltcomponents.GeneratedComponentSource;

import viewmodels.ViewModelFactories;

public abstract class MediaViewerBaseActivity extends BaseCompatActivity implements GeneratedComponentSource {

    // <editor-fold desc="Component members" defaultstate="collapsed">
    /**
     * Component members to inject dependencies
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * The component lock.
     */
    public final Object componentLock = new Object();
    public boolean injected;
    // </editor-fold>

    public MediaViewerBaseActivity() {

        injected = false;

        // inject with Hilt
        addContextReadyListener(new MediaViewerInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second null check inside it stops two threads from both creating a manager.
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
        // The superclass factory is passed into the wrapper, so view models are created through
        // the component-aware factory.
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
