/*
 * Passes SnaptikDataStore.downloadedMediaCounter and the Integer 0 to d on the object that create
 * stored in L$0, as the body of a two-argument suspend lambda. invoke chains create and
 * invokeSuspend on a new instance.
 */
package app.datastore;

import app.signals.c0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$resetDownloadedMediaCounter$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class ResetDownloadedMediaCounter extends SuspendLambda implements Function2 {
    public Object L$0;

    public ResetDownloadedMediaCounter(Continuation<? super ResetDownloadedMediaCounter> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetDownloadedMediaCounter) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ResetDownloadedMediaCounter resetDownloadedMediaCounter = new ResetDownloadedMediaCounter((Continuation) continuation);
        resetDownloadedMediaCounter.L$0 = obj;
        return (Continuation<Unit>) (Continuation) resetDownloadedMediaCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs before d. The value passed is an Integer 0 to match the int type of
        // downloadedMediaCounter. downloadedMediaCounterLifetime is not passed and keeps its
        // total.
        c0_2.i(obj);
        ((w0.a_2) this.L$0).d(SnaptikDataStore.downloadedMediaCounter, new Integer(0));
        return Unit.INSTANCE;
    }
}
