/*
 * Writes a captured boolean under SnaptikDataStore.isReachMaxPoint inside a preferences edit.
 * create makes a new instance with the flag and the MutablePreferences argument in L$0, and invoke
 * runs its invokeSuspend. The write replaces any earlier value without comparing it with the point
 * totals kept under other keys.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setReachMaxPoint$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetReachMaxPoint extends SuspendLambda implements Function2<Object, Object, Object> {
    // Only this flag decides what is stored. currentPoints is not read here.
    public final boolean $reachMaxPoint;
    public Object L$0;

    public SetReachMaxPoint(boolean reachMaxPoint, Continuation<? super SetReachMaxPoint> continuation) {
        super(2, (Continuation) continuation);
        this.$reachMaxPoint = reachMaxPoint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetReachMaxPoint) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetReachMaxPoint setReachMaxPoint = new SetReachMaxPoint(this.$reachMaxPoint, (Continuation) continuation);
        setReachMaxPoint.L$0 = obj;
        return (Continuation<Unit>) (Continuation) setReachMaxPoint;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(SnaptikDataStore.isReachMaxPoint, new Boolean(this.$reachMaxPoint));
        return Unit.INSTANCE;
    }
}
