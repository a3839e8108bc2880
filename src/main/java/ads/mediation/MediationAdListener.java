/*
 * Adapts a mediation adapter's load result into calls on an i20 listener. For a u_2 response, a()
 * stores it on the s20 host, notifies the listener, and returns a t20 wrapping the z00 ad. For
 * null, it reports failure and returns null. Failures routed to c() are forwarded as well.
 * RemoteException from the listener is logged and never rethrown.
 */
package ads.mediation;

import android.os.RemoteException;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import o9.i20;
import o9.j90;
import o9.jk2;
import o9.kk2;
import o9.ml;
import o9.oo2;
import o9.ov0;
import o9.s20;
import o9.t20;
import o9.z00;

import p8.q_2;
import p8.u_2;

public final class MediationAdListener implements MediationEventListener, p8.e_2, ov0 {
    /**
     * Each constructor puts a different type here, so a() and c() only work when these fields hold
     * i20, s20 and z00.
     */
    public Object listener;
    public Object ad;
    public Object host;

    public MediationAdListener(CustomEventAdapter adAdapter, CustomEventAdapter listenerAdapter,
            q_2 mediationAdConfiguration) {
        this.ad = adAdapter;
        this.listener = listenerAdapter;
        this.host = mediationAdConfiguration;
    }

    @Override
    public void e(Object event) {
        kk2 kk2 = (kk2) event;

    }

    @Override
    public Object a(Object result) {
        u_2 mediationAdResponse = (u_2) result;
        t20 adLoadingTag;

        // A null response is reported through u("Adapter returned null.") and yields null instead
        // of a t20.
        if (mediationAdResponse == null) {
            j90.g("Adapter incorrectly returned a null ad. The"
                    + " onFailure() callback should be called if an adapter fails" + " to load an ad.");
            try {
                ((i20) this.listener).u("Adapter returned null.");
            } catch (RemoteException e) {
                j90.e("", e);
            }
            adLoadingTag = null;
        } else {
            // The response is stored on the host before d() is called. Since RemoteException is
            // only logged, a t20 is still returned even if either step threw.
            try {
                ((s20) this.host).D = mediationAdResponse;
                ((i20) this.listener).d();
            } catch (RemoteException e) {
                j90.e("", e);
            }
            adLoadingTag = new t20((z00) this.ad);
        }

        return adLoadingTag;
    }

    /**
     * Forwards error.a() to the listener. A RemoteException is logged and swallowed.
     */
    @Override
    public void c(e8.a_2 error) {
        try {
            i20 i20Var = (i20) this.listener;

            i20Var.v(error.a());
        } catch (RemoteException e) {
            j90.e("", e);
        }
    }

    /**
     * Leaves all three fields null, so a() or c() throw NullPointerException until the public
     * fields are assigned.
     */
    public MediationAdListener() {

    }

    public MediationAdListener(s20 s20Var, i20 i20Var, z00 z00Var) {
        this.listener = i20Var;
        this.host = s20Var;
        this.ad = z00Var;
    }

    public MediationAdListener(jk2 jk2, oo2 oo2, ml mlVar) {
        this.listener = jk2;
        this.ad = oo2;
        this.host = mlVar;
    }
}
