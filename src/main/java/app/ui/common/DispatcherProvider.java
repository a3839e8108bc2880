/*
 * Holds the three coroutine dispatchers that other code schedules work on: Dispatchers.Main for
 * the UI thread, Dispatchers.Default for computation and Dispatchers.IO for blocking I/O. The
 * fields are fixed in the constructor and never change. equals, hashCode and toString compare,
 * combine and print all three in the order main, computation, io, so two providers are equal when
 * they hold equal dispatchers.
 */
package app.ui.common;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherProvider {
    public final CoroutineDispatcher main;
    public final CoroutineDispatcher computation;
    public final CoroutineDispatcher io;

    public DispatcherProvider() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CoroutineDispatcher computationDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // These checks throw if a dispatcher is null, before any field is set.
        Intrinsics.checkNotNullParameter(mainDispatcher, "main");
        Intrinsics.checkNotNullParameter(computationDispatcher, "computation");
        Intrinsics.checkNotNullParameter(ioDispatcher, "io");
        this.main = mainDispatcher;
        this.computation = computationDispatcher;
        this.io = ioDispatcher;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DispatcherProvider)) return false;
        DispatcherProvider dispatcherProvider = (DispatcherProvider) other;
        if (!Intrinsics.areEqual(this.main, dispatcherProvider.main)) return false;
        if (!Intrinsics.areEqual(this.computation, dispatcherProvider.computation)) return false;
        if (!Intrinsics.areEqual(this.io, dispatcherProvider.io)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (main*31 + computation)*31 + io, using the same fields and order that equals
        // compares.
        return this.io.hashCode() + ((this.computation.hashCode() + (this.main.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DispatcherProvider(main=");
        sb.append(this.main);
        sb.append(", computation=");
        sb.append(this.computation);
        sb.append(", io=");
        sb.append(this.io);
        sb.append(')');
        return sb.toString();
    }
}
