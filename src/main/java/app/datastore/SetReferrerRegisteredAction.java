/*
 * Suspend block that DataStore runs against a MutablePreferences to store the boolean captured at
 * construction under the SnaptikDataStore.isReferrerRegistered key. invoke calls create, which
 * builds a fresh instance carrying the same flag and puts the preferences argument in the
 * preferences field. invokeSuspend then reads that field and writes the key, finishing in one step
 * with Unit.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Original file: `SnaptikDataStore.kt`
@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setReferrerRegistered$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetReferrerRegisteredAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receiver of the block; it is null until create fills it, so invokeSuspend must run only on
    // an instance returned by create.
    public Object preferences;
    public final boolean $registered;

    public SetReferrerRegisteredAction(boolean z, Continuation<? super SetReferrerRegisteredAction> continuation) {
        super(2, (Continuation) continuation);
        this.$registered = z;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The block has no suspension points, so this only rethrows if the value it is resumed
        // with is a failure.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.set(SnaptikDataStore.isReferrerRegistered, this.$registered);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetReferrerRegisteredAction setReferrerRegisteredAction = new SetReferrerRegisteredAction(this.$registered, (Continuation) continuation);
        setReferrerRegisteredAction.preferences = obj;
        return (Continuation<Unit>) (Continuation) setReferrerRegisteredAction;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SetReferrerRegisteredAction) (Object) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
