/*
 * Abstract type with no members that joins ApplicationInjector with the retained-component builder
 * and fragment context-fix entry points.
 */
package app.di;

public abstract class HiltViewBase implements ApplicationInjector,dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,dagger.hilt.internal.GeneratedComponent {
}
