/*
 * Application base that holds the singleton component and injects the SnaptikApplication subclass
 * once, before the platform's own onCreate work runs.
 */
package app.di;

import android.app.Application;

import com.video.downloader.snapx.SnaptikApplication;

import modules.ApplicationContextModule;

public abstract class HiltApplicationBase extends Application implements components.ComponentHolder {
  /**
   * Guards injection so that a repeated onCreate call does not inject the application twice.
   */
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              return new SingletonComponent(new ApplicationContextModule(HiltApplicationBase.this));
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      // The flag is set before injecting, and the cast fails with ClassCastException if the
      // subclass is not a SnaptikApplication.
      injected = true;
      ((ApplicationComponent) generatedComponent()).injectSnaptikApplication(((SnaptikApplication) this));
    }
    super.onCreate();
  }
}
