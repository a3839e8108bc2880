/*
 * Wraps a component's factory so that each creation runs inside an Android trace section named by
 * sectionName.
 */
package app.trace;

import android.os.Trace;

import components.Component;
import components.ComponentContainer;
import components.ComponentFactory;

public final class TracingInterceptor implements ComponentFactory {
    public final String sectionName;
    public final Component delegate;

    public TracingInterceptor(String str, Component component) {
        this.sectionName = str;
        this.delegate = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        try {
            Trace.beginSection(sectionName);
            // The finally block ends the section even when the factory throws, keeping begin and
            // end paired.
            return delegate.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
