/*
 * Joins the activity-retained component with its builder and lifecycle entry points in one
 * abstract type that has no members.
 */
package app.di;

public abstract class HiltFragmentBase implements dagger.hilt.android.components.ActivityRetainedComponent,dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,dagger.hilt.internal.GeneratedComponent {
}
