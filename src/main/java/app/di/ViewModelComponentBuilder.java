/*
 * Collects the saved state handle and view model lifecycle through chained setters and builds a
 * view model component from the singleton component and that handle.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builder handed to the view model factories; holds the singleton and activity-retained
 * components.
 */

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * Passed in by the activity component and forwarded to each component this builder builds.
     */
    public final SingletonComponent singletonC;
    public final ActivityRetainedComponent activityRetainedC;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilder(
            SingletonComponent singletonC,
            ActivityRetainedComponent activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Uses whichever handle was set last; without a savedStateHandle call, null is passed.
        return new ViewModelComponent(singletonC, savedStateHandle);
    }
}
