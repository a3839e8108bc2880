/*
 * Bridges the install referrer client's setup callbacks to a suspended coroutine. When setup
 * finishes, it resumes the continuation with the referrer details or with a failure, then tears
 * the client down. A disconnect resumes it with a failure. Each resume is guarded by isActive, so
 * a continuation that is no longer active is left alone.
 */
package mission;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import common.ReferrerLog;
import common.Results;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class InstallReferrerSetupListener
implements InstallReferrerStateListener {
    public final CancellableContinuation<ReferrerDetails> continuation;
    public final InstallReferrerClient referrerClient;

    public InstallReferrerSetupListener(CancellableContinuationImpl<ReferrerDetails> continuation, InstallReferrerClientImpl referrerClient) {
        this.continuation = continuation;
        this.referrerClient = referrerClient;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        try {
            // Code 0 reads the details, and codes 1 and 2 resume with a failure. Any other code
            // resumes nothing and only falls through to the teardown below.
            if (responseCode != 0) {
                Continuation<ReferrerDetails> target;
                Exception exception;
                if (responseCode != 1) {
                    if (responseCode == 2 && this.continuation.isActive()) {
                        target = this.continuation;
                        exception = new Exception("Feature is not supported");
                        target.resumeWith(Results.createFailure(exception));
                    }
                } else if (this.continuation.isActive()) {
                    target = this.continuation;
                    exception = new Exception("Service is Unavailable");
                    target.resumeWith(Results.createFailure(exception));
                }
            } else if (this.continuation.isActive()) {
                Continuation<ReferrerDetails> target = this.continuation;
                InstallReferrerClientImpl client = (InstallReferrerClientImpl) this.referrerClient;
                // Unless A is 2 and both C and D are non-null, this throws before anything is
                // read. The teardown below is then skipped, and the exception leaves through the
                // catch.
                if (client.A != 2 || client.C == null || client.D == null) {
                    throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
                }
                Bundle bundle = new Bundle();
                // The request bundle carries the package name returned by B under the key
                // package_name.
                bundle.putString("package_name", client.B.getPackageName());
                ReferrerDetails referrerDetails;
                try {
                    referrerDetails = new ReferrerDetails(client.C.H1(bundle));
                } catch (RemoteException remoteException) {
                    ReferrerLog.warn("RemoteException getting install referrer information");
                    client.A = 0;
                    throw remoteException;
                }
                target.resumeWith(referrerDetails);
            }
            // Teardown runs after every code that did not throw, including 1, 2 and unknown codes.
            // A becomes 3, D is passed to unbindService once and then cleared, and C is dropped.
            InstallReferrerClientImpl client = (InstallReferrerClientImpl) this.referrerClient;
            client.A = 3;
            if (client.D != null) {
                ReferrerLog.verbose("Unbinding from service.");
                client.B.unbindService(client.D);
                client.D = null;
            }
            client.C = null;
        } catch (Throwable throwable) {
            // sneakyThrow lets the checked RemoteException escape a callback that declares no
            // checked exceptions, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // Only an active continuation is failed, so a disconnect after a resume has no effect.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Results.createFailure(new Exception("Service is disconnected")));
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
