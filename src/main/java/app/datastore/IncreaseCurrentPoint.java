/*
 * Adds a given number of points to the long stored under SnaptikDataStore.currentPoints, as the
 * body of a preferences edit. The constructor captures the amount. create copies the amount into a
 * new instance and puts the MutablePreferences argument in L$0. invoke chains create and
 * invokeSuspend, which reads the total, adds the amount and writes it back without suspending.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$increaseCurrentPoint$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class IncreaseCurrentPoint extends SuspendLambda implements Function2<Object, Object, Object> {
    // Amount added on each run. Nothing bounds it, so a negative value lowers the stored total.
    public final long $points;
    public Object L$0;

    public IncreaseCurrentPoint(long points, Continuation<? super IncreaseCurrentPoint> continuation) {
        super(2, (Continuation) continuation);
        this.$points = points;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncreaseCurrentPoint) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        IncreaseCurrentPoint increaseCurrentPoint = new IncreaseCurrentPoint(this.$points, (Continuation) continuation);
        increaseCurrentPoint.L$0 = obj;
        return (Continuation<Unit>) (Continuation) increaseCurrentPoint;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        Preferences.Key<Long> key = SnaptikDataStore.currentPoints;
        Long l = (Long) preferences.get(key);
        // A missing key counts as 0. With nothing stored and points 15 the result is 15, and a
        // stored 40 becomes 55. The long sum wraps past Long.MAX_VALUE.
        preferences.set(key, new Long((l != null ? l.longValue() : 0) + this.$points));
        return Unit.INSTANCE;
    }
}
