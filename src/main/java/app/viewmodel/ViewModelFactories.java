/*
 * Builds a DelegatingViewModelFactory for an activity or a fragment. Each method asks the host's
 * Hilt entry point for a FactoryEntry, which holds the set of Hilt-served class names and the
 * component builder. It pairs that entry with the caller's delegate factory, which must not be
 * null.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;
import java.util.Set;

public final class ViewModelFactories {

    public static DelegatingViewModelFactory createForActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        // The entry point is resolved from the activity itself, so the activity has to be a Hilt
        // entry-point host.
        FactoryEntry activityEntry = EntryPoints.get(activity, ActivityEntryPoint.class).getHiltViewModelFactory();
        if (activity.getIntent() != null) {
            activity.getIntent().getExtras();
        }
        // requireNonNull throws NullPointerException here, while the factory is being built,
        // instead of at the first create call.
        return new DelegatingViewModelFactory(activityEntry.keys, Objects.requireNonNull(delegate), activityEntry.factory);
    }

    public static DelegatingViewModelFactory createForFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
        // Same lookup as for activities, resolved from the fragment.
        FactoryEntry fragmentEntry = EntryPoints.get(fragment, FragmentEntryPoint.class).getHiltViewModelFactory();
        Bundle defaultArgs = fragment.getArguments();
        return new DelegatingViewModelFactory(fragmentEntry.keys, Objects.requireNonNull(delegate), fragmentEntry.factory);
    }

    public interface FragmentEntryPoint {
        FactoryEntry getHiltViewModelFactory();
    }

    public interface ActivityEntryPoint {
        FactoryEntry getHiltViewModelFactory();
    }

    /**
     * Pairs the class names served through Hilt with the builder that creates their view-model
     * components.
     */
    public static final class FactoryEntry {
        public final Set<String> keys;
        public final ViewModelComponentBuilder factory;

        public FactoryEntry(Set<String> keys, ViewModelComponentBuilder factory) {
            this.keys = keys;
            this.factory = factory;
        }
    }
}
