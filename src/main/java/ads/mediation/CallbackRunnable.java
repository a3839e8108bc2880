/*
 * Holds an owner and a payload and acts on them by kind. In r(), kind 1 reports a uz error to a
 * v90 owner and then calls d() on the nz payload. Any other kind passes the fr payload to the ab1
 * owner's c.S0. The e callback hands the payload, cast to i10, to the kk2 listener.
 */
package ads.mediation;

import o9.ab1;
import o9.fr;
import o9.i10;
import o9.kk2;
import o9.nz;
import o9.ov0;
import o9.un1;
import o9.uz;
import o9.v90;
import o9.x90;

public final class CallbackRunnable implements CallbackTarget, x90, un1, ov0 {
    public final int kind;
    public final Object owner;

    public final Object payload;

    @Override
    public final void e(Object listener) {
        i10 lastError = (i10) payload;
        kk2 kk2 = (kk2) listener;

        kk2.t(lastError);
    }

    /**
     * This constructor fixes kind at 1, so r() takes the JavascriptEngine failure branch.
     */
    public CallbackRunnable(nz payload, v90 owner) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
    }

    public CallbackRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void r() {
        // Only 1 is checked. Every other value, including 0, casts owner to ab1 and payload to fr,
        // so a mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 1:
                v90 v90 = (v90) this.owner;

                v90.b(new uz("Unable to obtain a JavascriptEngine."));
                ((nz) this.payload).d();
                break;
            default:
                ab1 ab1 = (ab1) this.owner;
                fr frVar = (fr) this.payload;

                ab1.c.S0(frVar);
                break;
        }
    }
}
