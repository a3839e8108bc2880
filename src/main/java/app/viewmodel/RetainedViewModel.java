/*
 * Builds each requested view model from a new Hilt view-model component. The component gets the
 * saved-state handle and a new retained lifecycle, its entry point supplies a provider map keyed
 * by class name, and the matching provider creates the model. The lifecycle is then attached to
 * the model as a closeable, so it learns when the model is cleared.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

/**
 * Holds the component factory handed over by DelegatingViewModelFactory.
 * Each view model gets its own view-model component, built with the model's saved state, and is
 * cleared with it.
 */
public final class RetainedViewModel extends AbstractSavedStateViewModelFactory {
    public final ViewModelComponentBuilder component;

    public RetainedViewModel(ViewModelComponentBuilder component) {
        super();
        this.component = component;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // Each model gets its own lifecycle, so clearing one model does not notify the
        // dependencies of another.
        RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();
        // The handle is set on the builder before build so that injected objects receive this
        // model's saved state.
        Object viewModelComponent = component.savedStateHandle(handle).viewModelLifecycle(lifecycle).build();
        Provider<ViewModel> provider = EntryPoints.get(viewModelComponent, DelegatingViewModelFactory.ViewModelEntryPoint.class)
                .createHiltViewModelMap().get(modelClass.getName());
        // A class name that is in keys but missing from the component's map fails here, and the
        // message names the class.
        if (provider == null) {
            throw new IllegalStateException("No view model provider for " + modelClass.getName());
        }
        ViewModel viewModel = provider.get();
        // The closeable runs when the ViewModel is cleared and dispatches onCleared to listeners
        // registered on this lifecycle.
        viewModel.addCloseable(lifecycle::dispatchOnCleared);
        return (T) viewModel;
    }
}
