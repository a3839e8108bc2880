/*
 * Base activity that wires up Hilt injection. The constructor registers a listener that injects
 * the activity once a context is available. The component manager is created lazily with
 * double-checked locking on componentLock. View models come from Hilt's activity factory, which
 * wraps the default one.
 */
package app.viewer;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MediaViewerBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    // <editor-fold desc="Component members" defaultstate="collapsed">
    /**
     * Component members to inject dependencies
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * The component lock.
     */
    public final Object componentLock = new Object();
    /**
     * Set by MediaViewerInjector so that injection runs only once.
     */
    public boolean injected;
    // </editor-fold>

    public MediaViewerBaseActivity() {

        injected = false;

        // inject with Hilt
        addOnContextAvailableListener(new MediaViewerInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field makes the outer unlocked check see a fully published manager. The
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
        // Hilt's factory falls back to the superclass factory it is given.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
