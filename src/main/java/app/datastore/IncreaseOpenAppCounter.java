/*
 * Counts runs by adding one to the int under SnaptikDataStore.openAppCounter inside a preferences
 * edit. create places the MutablePreferences argument in L$0 of a new instance, and invoke
 * immediately runs invokeSuspend on it. invokeSuspend rethrows a failed incoming result and then
 * performs a read, add and write with no suspension point.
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

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$increaseOpenAppCounter$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class IncreaseOpenAppCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public IncreaseOpenAppCounter(Continuation<? super IncreaseOpenAppCounter> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncreaseOpenAppCounter) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        IncreaseOpenAppCounter increaseOpenAppCounter = new IncreaseOpenAppCounter((Continuation) continuation);
        increaseOpenAppCounter.L$0 = obj;
        return (Continuation<Unit>) (Continuation) increaseOpenAppCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        Preferences.Key<Integer> key = SnaptikDataStore.openAppCounter;
        Integer num = (Integer) preferences.get(key);
        // With no stored value the count becomes 1, and a stored 3 becomes 4. Past
        // Integer.MAX_VALUE the int sum wraps negative.
        preferences.set(key, new Integer((num != null ? num.intValue() : 0) + 1));
        return Unit.INSTANCE;
    }
}
