/*
 * Adds one to the long stored under SnaptikDataStore.downloadedMediaCounterLifetime during a
 * preferences edit. The MutablePreferences argument reaches invokeSuspend through L$0, set by
 * create. invoke pairs create with invokeSuspend on a new instance each call. The value lives
 * under its own long key, and ResetDownloadedMediaCounter passes only the int
 * downloadedMediaCounter key, so this total keeps growing across those resets.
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

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$increaseDownloadedMediaCounterLifetime$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class IncreaseDownloadedMediaCounterLifetime extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public IncreaseDownloadedMediaCounterLifetime(Continuation<? super IncreaseDownloadedMediaCounterLifetime> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncreaseDownloadedMediaCounterLifetime) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        IncreaseDownloadedMediaCounterLifetime increaseDownloadedMediaCounterLifetime = new IncreaseDownloadedMediaCounterLifetime((Continuation) continuation);
        increaseDownloadedMediaCounterLifetime.L$0 = obj;
        return (Continuation<Unit>) (Continuation) increaseDownloadedMediaCounterLifetime;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        Preferences.Key<Long> key = SnaptikDataStore.downloadedMediaCounterLifetime;
        Long l = (Long) preferences.get(key);
        // Absent means 0, so the first call stores 1 and a stored 41 becomes 42. The value is
        // built as a Long because the key is a long key, and an Integer here would not match its
        // type.
        preferences.set(key, new Long((l != null ? l.longValue() : 0) + 1));
        return Unit.INSTANCE;
    }
}
