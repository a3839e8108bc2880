package app.mission;

import app.signals.Logs;
import app.signals.Results;

import android.os.Bundle;
import android.os.RemoteException;

import continuations.Continuation;

import coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;

import referrer.ReferrerClient;
import referrer.ReferrerClientImpl;
import referrer.ReferrerDetails;
import referrer.ReferrerStateListener;

/**
 * Bridges referrer client callbacks to a coroutine continuation. Each resume is guarded by
 * isActive, so a continuation already completed or cancelled is left alone.
 */
public final class InstallReferrerCallback implements ReferrerStateListener {
    public final CancellableContinuation<ReferrerDetails> completionSource;
    public final ReferrerClient connection;

    public InstallReferrerCallback(CancellableContinuationImpl continuation, ReferrerClientImpl client) {
        this.completionSource = continuation;
        this.connection = client;
    }

    @Override
    public final void onSetupFinished(int i) {
        Exception exc;
        Continuation continuation;
        // Code 0 reads the referrer synchronously. Codes 1 and 2 fail the continuation with a
        // message. Any other code resumes nothing and only runs the cleanup below.
        if (i == 0) {
            if (this.completionSource.isActive()) {
                continuation = this.completionSource;
                ReferrerClientImpl client = (ReferrerClientImpl) this.connection;
                // Connected means state 2 with both service and connection set. Otherwise the
                // exception leaves the callback, so the cleanup below is skipped and the
                // continuation is not resumed.
                boolean connected = client.state == 2 && client.service != null && client.serviceConnection != null;
                if (connected) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", client.context.getPackageName());
                    ReferrerDetails details;
                    try {
                        details = new ReferrerDetails(client.service.getInstallReferrer(bundle));
                    } catch (RemoteException e) {
                        Logs.warn("RemoteException getting install referrer information");
                        // State drops to 0 before rethrowing. The cleanup below does not run on
                        // this path and the continuation is not resumed.
                        client.state = 0;
                        throw sneakyThrow(e);
                    }
                    continuation.resumeWith(details);
                } else {
                    throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
                }
            }
        } else {
            if (i != 1) {
                if (i == 2) {
                    if (this.completionSource.isActive()) {
                        continuation = this.completionSource;
                        exc = new Exception("Feature is not supported");
                        continuation.resumeWith(Results.createFailure(exc));
                    }
                }
            } else {
                if (this.completionSource.isActive()) {
                    continuation = this.completionSource;
                    exc = new Exception("Service is Unavailable");
                    continuation.resumeWith(Results.createFailure(exc));
                }
            }
        }
        // Every path that returns normally ends with the client in state 3 and unbound, the same
        // steps as ServiceUnbinder.
        ReferrerClientImpl client = (ReferrerClientImpl) this.connection;
        client.state = 3;
        if (client.serviceConnection != null) {
            Logs.verbose("Unbinding from service.");
            client.context.unbindService(client.serviceConnection);
            // Clearing the connection means a later cleanup skips the unbind instead of repeating
            // it.
            client.serviceConnection = null;
        }
        client.service = null;
    }

    @Override
    public final void onServiceDisconnected() {
        // A disconnect fails the continuation but does not unbind or change the client state.
        if (this.completionSource.isActive()) {
            CancellableContinuation<ReferrerDetails> continuation = this.completionSource;
            continuation.resumeWith(Results.createFailure(new Exception("Service is disconnected")));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the checked exception through unwrapped. The return type only
        // exists so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
