/*
 * Passes SnaptikDataStore.isReferrerRegistered and the captured flag, boxed as a Boolean, to d on
 * the object that create placed in L$0. The constructor keeps the flag, and create copies it into
 * a new instance. invoke chains create and invokeSuspend, which hands its incoming result to
 * c0_2.i before calling d.
 */
package app.datastore;

import app.signals.c0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setReferrerRegistered$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetReferrerRegistered extends SuspendLambda implements Function2 {
    public final boolean $referrerRegistered;
    public Object L$0;

    public SetReferrerRegistered(boolean referrerRegistered, Continuation<? super SetReferrerRegistered> continuation) {
        super(2, (Continuation) continuation);
        this.$referrerRegistered = referrerRegistered;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetReferrerRegistered) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetReferrerRegistered setReferrerRegistered = new SetReferrerRegistered(this.$referrerRegistered, (Continuation) continuation);
        setReferrerRegistered.L$0 = obj;
        return (Continuation<Unit>) (Continuation) setReferrerRegistered;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs first, so d is reached only after the incoming result has gone through c0_2.i.
        c0_2.i(obj);
        ((w0.a_2) this.L$0).d(SnaptikDataStore.isReferrerRegistered, new Boolean(this.$referrerRegistered));
        return Unit.INSTANCE;
    }
}
