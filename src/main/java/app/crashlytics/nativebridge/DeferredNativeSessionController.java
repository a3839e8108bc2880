/*
 * Wraps a native session delegate that becomes available later through a deferred component. Read
 * calls forward to whatever delegate the atomic reference holds, and fall back to inert answers
 * while it is empty: the shared no-op file from getFile, and false from isReady and hasSession. A
 * session is never opened directly; it is logged and queued on the provider as a
 * DeferredOpenSessionTask. The constructor registers a NativeComponentListener for this controller
 * with the same provider.
 */
package app.crashlytics.nativebridge;

import android.util.Log;

import component.DeferredComponent;

import crashlytics.NativeComponentListener;

import java.util.concurrent.atomic.AtomicReference;

import providers.AvailabilityProvider;

import session.SessionData;

public final class DeferredNativeSessionController implements NativeSessionDelegate {
    public static final NoOpNativeSessionFile noOpFile = new NoOpNativeSessionFile();

    /**
     * Starts null and is filled from outside this class. Each reader takes a single get()
     * snapshot, so the null check and the forwarded call see the same delegate.
     */
    public final AtomicReference<NativeSessionDelegate> delegate = new AtomicReference<>(null);
    public final DeferredComponent<NativeSessionDelegate> provider;

    public DeferredNativeSessionController(DeferredComponent<NativeSessionDelegate> provider) {
        this.provider = provider;
        ((AvailabilityProvider) provider).whenAvailable(new NativeComponentListener(this));
    }

    @Override
    public final NativeSessionFile getFile(String sessionId) {
        final NativeSessionDelegate delegateOrNull = delegate.get();
        return delegateOrNull == null ? noOpFile : delegateOrNull.getFile(sessionId);
    }

    @Override
    public final boolean isReady() {
        final NativeSessionDelegate delegateOrNull = delegate.get();
        return delegateOrNull != null && delegateOrNull.isReady();
    }

    @Override
    public final boolean hasSession(String sessionId) {
        final NativeSessionDelegate delegateOrNull = delegate.get();
        return delegateOrNull != null && delegateOrNull.hasSession(sessionId);
    }

    @Override
    public final void openSession(String sessionId, String sessionDirectory, long startedAtSeconds, SessionData config) {
        String message = "Deferring native open session: " + sessionId;
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((AvailabilityProvider) provider)
                .whenAvailable(new DeferredOpenSessionTask(sessionId, sessionDirectory, startedAtSeconds, config));
    }

    public static final class NoOpNativeSessionFile implements NativeSessionFile {}
}
