/*
 * Stores the captured flag under SnaptikDataStore.isRated as the body of a preferences edit. The
 * constructor keeps the flag, and create passes it to a new instance with the MutablePreferences
 * in L$0. invoke then runs invokeSuspend, which overwrites whatever the entry held, so false
 * replaces an earlier true.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setRated$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetRated extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $rated;
    public Object L$0;

    public SetRated(boolean rated, Continuation<? super SetRated> continuation) {
        super(2, (Continuation) continuation);
        this.$rated = rated;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetRated) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetRated setRated = new SetRated(this.$rated, (Continuation) continuation);
        setRated.L$0 = obj;
        return (Continuation<Unit>) (Continuation) setRated;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(SnaptikDataStore.isRated, new Boolean(this.$rated));
        return Unit.INSTANCE;
    }
}
