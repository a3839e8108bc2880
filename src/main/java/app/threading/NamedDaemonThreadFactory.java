/*
 * Thread factory that gives every new thread the same fixed name and the daemon flag chosen at
 * construction.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String name;

    public NamedDaemonThreadFactory(final String name, final boolean isDaemon) {
        this.name = name;
        this.daemon = isDaemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, this.name);
        // Must be set before the thread starts, or setDaemon throws; daemon threads do not keep
        // the JVM running.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
