/*
 * Callback with two roles chosen by how its target is cast. As a deferred handler it receives the
 * native component once it becomes available and stores it as the native session controller's
 * delegate, logging at debug level when that level is enabled. As a listener consumer it forwards
 * media metadata to a player listener. An instance works only for the role matching the type of
 * target it was built with.
 */
package crashlytics;

import android.util.Log;

import deferred.Deferred;
import deferred.DeferredSource;
import media.MediaMetadata;
import media.Player;
import app.crashlytics.nativebridge.DeferredNativeSessionController;
import app.crashlytics.nativebridge.NativeSessionDelegate;
import util.ListenerSet;

public final class NativeComponentListener implements ListenerSet.Consumer, DeferredSource.AnalyticsListener {
    public final Object target;

    public NativeComponentListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void handle(Deferred deferred) {
        DeferredNativeSessionController deferredNativeSessionController = (DeferredNativeSessionController) this.target;
        // A null controller throws NullPointerException here, before anything is logged or stored.
        deferredNativeSessionController.getClass();
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Publishing the delegate through the controller's holder lets later calls reach the
        // native component without waiting on the deferred.
        deferredNativeSessionController.delegate.set((NativeSessionDelegate) deferred.get());
    }

    @Override
    public final void invoke(Object obj) {
        MediaMetadata mediaMetadata = (MediaMetadata) this.target;
        ((Player.Listener) obj).onMediaMetadataChanged(mediaMetadata);
    }
}
