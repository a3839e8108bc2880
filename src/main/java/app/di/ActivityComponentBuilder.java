/*
 * Takes the activity through Hilt's builder call, then creates the activity component from the
 * singleton and retained components passed in at construction.
 */
package app.di;

import android.app.Activity;

/**
 * Builder of the activity component, asked for by Hilt's activity component manager.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final SingletonComponent singletonC;

  public final ActivityRetainedComponent activityRetainedC;

  public Activity activity;

  public ActivityComponentBuilder(SingletonComponent singletonC, ActivityRetainedComponent activityRetainedC) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
  }

  /**
   * Returns this so the manager can chain activity(...) and build().
   */
  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityComponent build() {
    return new ActivityComponent(singletonC, activityRetainedC);
  }
}
