package inject;

import app.di.SingletonComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** The singleton component's scoped providers: the binding with this id is built once, on first get(). */
public final class ProviderFactory {
    public static <T> Provider<T> create(SingletonComponent component, int id) {
        return DoubleCheck.provider(new SingletonComponent.SwitchingProvider<T>(component, id));
    }
}
