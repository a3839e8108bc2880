package app.viewmodel;

import component.ComponentFactory;

/**
 * Holds the component factory handed over by DelegatingViewModelFactory.
 */
public final class RetainedViewModel extends androidx.lifecycle.b_2 {
    public final ComponentFactory component;

    public RetainedViewModel(ComponentFactory component) {
        super();
        this.component = component;
    }
}
