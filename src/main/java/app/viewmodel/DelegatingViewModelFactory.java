/*
 * Routes view-model creation by class name. Classes whose names are in keys are built by a
 * RetainedViewModel that holds the Hilt view-model component builder, and every other class goes
 * to the delegate factory. Both create overloads apply the same check, one without CreationExtras
 * and one with them.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Fully qualified class names, in the Class.getName form, that the Hilt path serves.
     */
    public final Set<String> keys;
    public final ViewModelProvider.Factory delegate;
    public final RetainedViewModel holder;

    public DelegatingViewModelFactory(
        Set<String> keys,
        ViewModelProvider.Factory delegate,
        ViewModelComponentBuilder factory) {
        this.keys = keys;
        this.delegate = delegate;
        // One holder per factory, shared by every model this factory routes to it.
        this.holder = new RetainedViewModel(factory);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (keys.contains(modelClass.getName())) {
            return holder.create(modelClass);
        }
        return delegate.create(modelClass);
    }

    @Override
    public final ViewModel create(Class aClass, CreationExtras extras) {
        if (keys.contains(aClass.getName())) {
            return holder.create(aClass, extras);
        }
        return delegate.create(aClass, extras);
    }

    public interface ViewModelEntryPoint {
        /**
         * Maps class names to providers; RetainedViewModel reads this map from each component it
         * builds.
         */
        Map<String, Provider<ViewModel>> createHiltViewModelMap();
    }
}
