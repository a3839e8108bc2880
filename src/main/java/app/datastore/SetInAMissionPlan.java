/*
 * Writes a captured boolean under SnaptikDataStore.isInAMissionPlan as the body of a preferences
 * edit. The constructor takes the flag and create copies it into a new instance along with the
 * MutablePreferences in L$0. invokeSuspend overwrites the entry whatever it held before. That flag
 * also feeds one of the three OR-ed checks behind isProUser.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setInAMissionPlan$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetInAMissionPlan extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $inMissionPlan;
    public Object L$0;

    public SetInAMissionPlan(boolean inMissionPlan, Continuation<? super SetInAMissionPlan> continuation) {
        super(2, (Continuation) continuation);
        this.$inMissionPlan = inMissionPlan;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetInAMissionPlan) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetInAMissionPlan setInAMissionPlan = new SetInAMissionPlan(this.$inMissionPlan, (Continuation) continuation);
        setInAMissionPlan.L$0 = obj;
        return (Continuation<Unit>) (Continuation) setInAMissionPlan;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(SnaptikDataStore.isInAMissionPlan, new Boolean(this.$inMissionPlan));
        return Unit.INSTANCE;
    }
}
