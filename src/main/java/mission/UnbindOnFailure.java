/*
 * Tears down an install referrer client when invoked, ignoring its argument. It sets A to 3,
 * passes D to unbindService and clears it if D is present, then sets C to null, the same steps as
 * the setup listener's teardown. It returns Unit.
 */
package mission;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClientImpl;

import common.ReferrerLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnbindOnFailure
extends Lambda
implements Function1 {
    public final InstallReferrerClient client;

    public UnbindOnFailure(InstallReferrerClientImpl client) {
        super(1);
        this.client = client;
    }

    @Override
    public final Object invoke(Object object) {
        InstallReferrerClientImpl referrerClient = (InstallReferrerClientImpl) this.client;
        referrerClient.A = 3;
        if (referrerClient.D != null) {
            ReferrerLog.verbose("Unbinding from service.");
            referrerClient.B.unbindService(referrerClient.D);
            referrerClient.D = null;
        }
        referrerClient.C = null;
        return Unit.INSTANCE;
    }
}
