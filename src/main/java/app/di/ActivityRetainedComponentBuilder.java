/*
 * Takes the saved-state holder through Hilt's builder call, then creates the activity-retained
 * component from the singleton component given at construction.
 */
package app.di;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder of the activity-retained component, asked for by Hilt's retained component manager.
 */
public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  /**
   * Parent component handed to the retained component that build() creates.
   */
  public final SingletonComponent singletonC;

  public SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedComponentBuilder(SingletonComponent singletonC) {
    this.singletonC = singletonC;
  }

  /**
   * Returns the builder itself so this call can be chained with build().
   */
  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    this.savedStateHandleHolder = holder;
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ActivityRetainedComponent(singletonC);
  }
}
