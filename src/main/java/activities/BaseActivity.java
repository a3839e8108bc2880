/*
 * Gives a Hilt activity its component and its view-model factory. generatedComponent creates the
 * ActivityComponentManager lazily under a lock, and the context-available listener set up in the
 * constructor calls it, so the component exists before injection runs.
 * getDefaultViewModelProviderFactory wraps the framework's default factory with Hilt's activity
 * factory.
 */
package activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import activity.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of RecommendationActivity: builds the activity component on first use and runs the
 * (empty) injection once the context is available.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(context -> {
            // The flag turns any repeated context-available callback into a no-op.
            if (!injected) {
                injected = true;
                ((ActivityInjector) generatedComponent()).injectEmptyActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
