/*
 * Bridges the install-referrer client's listener callbacks to a suspended coroutine. Setup code 0
 * resumes the coroutine with the referrer details read from the connection. Codes 1 and 2 resume
 * it with an exception, and a disconnect also fails it. Every resume is skipped once the
 * continuation is no longer active, for example after cancellation.
 */
package app.mission;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

public final class InstallReferrerCallback implements InstallReferrerStateListener {
    /**
     * Resumed at most once per callback, and only while active, because resuming a finished
     * continuation would throw.
     */
    public final CancellableContinuation<ReferrerDetails> completionSource;
    public final InstallReferrerClient connection;

    public InstallReferrerCallback(CancellableContinuation<ReferrerDetails> continuation, InstallReferrerClient client) {
        this.completionSource = continuation;
        this.connection = client;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        Exception exc;
        Continuation continuation;
        // The codes follow the client's response constants: 0 is OK, 1 is service unavailable and
        // 2 is feature not supported. For any other code nothing is resumed here and the
        // connection is only ended.
        if (i == 0) {
            if (this.completionSource.isActive()) {
                continuation = this.completionSource;
                ReferrerDetails details;
                try {
                    details = this.connection.getInstallReferrer();
                } catch (RemoteException e) {
                    // The cleanup below does not run on this path and the continuation is not
                    // resumed.
                    throw sneakyThrow(e);
                }
                continuation.resumeWith(details);
            }
        } else {
            if (i != 1) {
                if (i == 2) {
                    if (this.completionSource.isActive()) {
                        continuation = this.completionSource;
                        exc = new Exception("Feature is not supported");
                        continuation.resumeWith(ResultKt.createFailure(exc));
                    }
                }
            } else {
                if (this.completionSource.isActive()) {
                    continuation = this.completionSource;
                    exc = new Exception("Service is Unavailable");
                    continuation.resumeWith(ResultKt.createFailure(exc));
                }
            }
        }
        // Reached after each handled code, so the service binding is released once setup has
        // reported, whatever the result.
        this.connection.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // Unlike setup completion, this path fails the continuation but does not end the
        // connection.
        if (this.completionSource.isActive()) {
            CancellableContinuation<ReferrerDetails> continuation = this.completionSource;
            continuation.resumeWith(ResultKt.createFailure(new Exception("Service is disconnected")));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
