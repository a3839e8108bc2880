/*
 * Adds one to the int stored under SnaptikDataStore.downloadedMediaCounter during a preferences
 * edit. invoke builds a new instance through create, which stores the MutablePreferences argument
 * in L$0. It then runs invokeSuspend, which rethrows a failed incoming result, reads the current
 * count and writes it back plus one.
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

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$increaseDownloadedMediaCounter$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class IncreaseDownloadedMediaCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create and cast to MutablePreferences in invokeSuspend, so an argument of any other
    // type fails with ClassCastException there.
    public Object L$0;

    public IncreaseDownloadedMediaCounter(Continuation<? super IncreaseDownloadedMediaCounter> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncreaseDownloadedMediaCounter) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        IncreaseDownloadedMediaCounter increaseDownloadedMediaCounter = new IncreaseDownloadedMediaCounter((Continuation) continuation);
        increaseDownloadedMediaCounter.L$0 = obj;
        return (Continuation<Unit>) (Continuation) increaseDownloadedMediaCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        Preferences.Key<Integer> key = SnaptikDataStore.downloadedMediaCounter;
        Integer num = (Integer) preferences.get(key);
        // A missing key starts from 0, so the first run stores 1 and a stored 7 becomes 8. At
        // Integer.MAX_VALUE the int sum wraps to Integer.MIN_VALUE.
        preferences.set(key, new Integer((num != null ? num.intValue() : 0) + 1));
        return Unit.INSTANCE;
    }
}
