/*
 * Holds the application-wide object graph and injects the application once at startup.
 * componentManager creates a SingletonComponent around this application's context on first request
 * and returns that same component afterwards. onCreate casts it to ApplicationInjector and fills
 * this instance's fields.
 */
package app.di;

import android.app.Application;

import com.video.downloader.snapx.SnaptikApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedApplication extends Application implements GeneratedComponentManager<Object> {
  public boolean injected = false;
  public final ApplicationComponentManager componentManager = 
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return new SingletonComponent(new ApplicationContextModule(GeneratedApplication.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // members are injected only once, before the rest of the startup work
    if (!injected) {
      // The cast below throws ClassCastException unless the running instance is a
      // SnaptikApplication.
      injected = true;
      ((ApplicationInjector) generatedComponent()).inject(((SnaptikApplication) this));
    }
    super.onCreate();
  }
}
