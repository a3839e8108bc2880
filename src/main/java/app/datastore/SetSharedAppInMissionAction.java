/*
 * Suspend block that DataStore runs against a MutablePreferences to set the
 * SnaptikDataStore.alreadySharedAppInMission key to true. It captures no value, so every run
 * writes the same result. invoke goes through create, which makes a new instance and stores the
 * preferences argument in the preferences field; invokeSuspend then casts that field and writes
 * the key before returning Unit.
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
@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setSharedAppInMission$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetSharedAppInMissionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create and read only by invokeSuspend.
    public Object preferences;

    public SetSharedAppInMissionAction(Continuation<? super SetSharedAppInMissionAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // The value is fixed at true; nothing in this block ever writes false.
        mutablePreferences.set(SnaptikDataStore.alreadySharedAppInMission, true);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetSharedAppInMissionAction setSharedAppInMissionAction = new SetSharedAppInMissionAction((Continuation) continuation);
        setSharedAppInMissionAction.preferences = obj;
        return (Continuation<Unit>) (Continuation) setSharedAppInMissionAction;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SetSharedAppInMissionAction) (Object) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
