package app.di;

/**
 * Joins the application component with the singleton entry points. Its members come only from
 * those interfaces.
 */
public abstract class HiltViewBase implements ApplicationComponent,entrypoints.ApplicationEntryPoints.SingletonEntryPoint,dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,components.ComponentMarker {
}
