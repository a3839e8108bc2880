/*
 * Writes the captured flag under SnaptikDataStore.isPurchased during a preferences edit. create
 * copies the flag into a new instance and places the MutablePreferences in L$0. invokeSuspend
 * overwrites the entry.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setProUser$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetProUser extends SuspendLambda implements Function2<Object, Object, Object> {
    // SnaptikDataStore.isProUser and isProUserFlow OR three values, so writing false here does not
    // by itself make them false.
    public final boolean $isPro;
    public Object L$0;

    public SetProUser(boolean isPro, Continuation<? super SetProUser> continuation) {
        super(2, (Continuation) continuation);
        this.$isPro = isPro;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetProUser) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetProUser setProUser = new SetProUser(this.$isPro, (Continuation) continuation);
        setProUser.L$0 = obj;
        return (Continuation<Unit>) (Continuation) setProUser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(SnaptikDataStore.isPurchased, new Boolean(this.$isPro));
        return Unit.INSTANCE;
    }
}
