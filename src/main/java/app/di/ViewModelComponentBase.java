package app.di;

/**
 * createHiltViewModelMap, which ViewModelComponent overrides, comes from these interfaces. This type
 * adds nothing else.
 */
public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent,app.viewmodel.DelegatingViewModelFactory.ViewModelEntryPoint,dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,dagger.hilt.internal.GeneratedComponent {
}
