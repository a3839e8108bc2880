/*
 * Gathers the activity-level ActivityComponent and the activity injector and view-model
 * entry-point interfaces into one abstract type with no members, so implementers must supply every
 * inherited method.
 */
package app.di;

public abstract class HiltActivityBase implements app.main.MainActivityEntryPoint,ui.menu.MenuActivityComponent,activity.ActivityInjector,splash.SplashActivityComponent,app.viewer.MediaViewerInjectionTarget,app.viewmodel.ViewModelFactories.ActivityEntryPoint,dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,dagger.hilt.android.components.ActivityComponent,dagger.hilt.internal.GeneratedComponent {
}
