/*
 * Passes SnaptikDataStore.alreadySharedAppInMission with Boolean.TRUE to d on the object stored in
 * L$0 by create. There is no captured value, so every run passes true. invoke chains create and
 * invokeSuspend on a new instance.
 */
package app.datastore;

import app.signals.c0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setSharedAppInMission$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetSharedAppInMission extends SuspendLambda implements Function2 {
    public Object L$0;

    public SetSharedAppInMission(Continuation<? super SetSharedAppInMission> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetSharedAppInMission) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetSharedAppInMission setSharedAppInMission = new SetSharedAppInMission((Continuation) continuation);
        setSharedAppInMission.L$0 = obj;
        return (Continuation<Unit>) (Continuation) setSharedAppInMission;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Called with the incoming result before d, in the same order as the other lambdas that
        // use c0_2.
        c0_2.i(obj);
        ((w0.a_2) this.L$0).d(SnaptikDataStore.alreadySharedAppInMission, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
