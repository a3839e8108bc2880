package app.di;

/**
 * Builder handed to the view model factories; holds the singleton and activity-retained
 * components.
 */

public final class ViewModelComponentBuilder implements lf.a_2 {
    /**
     * Only the singleton and retained components are kept. No activity component is stored, so
     * nothing activity-scoped is reachable from here.
     */
    public final SingletonComponent singletonC;
    public final ActivityRetainedComponent activityRetainedC;

    public ViewModelComponentBuilder(
            SingletonComponent singletonC,
            ActivityRetainedComponent activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
    }
}
