/*
 * Merges three boolean flags into one by logical OR. It is the transform passed to FlowKt.combine
 * in SnaptikDataStore.isProUserFlow. invoke copies the three values into a new instance's Z$
 * fields and runs invokeSuspend at once, returning its Boolean.
 */
package app.datastore;


import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$isProUserFlow$1", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
/* compiled from: SnaptikDataStore.kt */
public final class IsProUserFlow extends SuspendLambda implements Function4<Boolean, Boolean, Boolean, Continuation<? super Boolean>, Object> {
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;

    public IsProUserFlow(Continuation<? super IsProUserFlow> continuation) {
        super(4, (Continuation) continuation);
    }

    @Override
    public final Boolean invoke(Boolean z, Boolean z2, Boolean z3, Continuation<? super Boolean> continuation) {
        // A new instance per call keeps each combination's values apart from the template instance
        // and from other calls. Unboxing a null argument here throws NullPointerException.
        IsProUserFlow isProUserFlow = new IsProUserFlow((Continuation) continuation);
        isProUserFlow.Z$0 = z;
        isProUserFlow.Z$1 = z2;
        isProUserFlow.Z$2 = z3;
        return (Boolean) isProUserFlow.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = this.Z$0;
        boolean z2 = this.Z$1;
        boolean z3 = this.Z$2;
        // True when any flag is true, so (false, false, true) gives true. Only three false values
        // give false.
        return Boolean.valueOf(z || z2 || z3);
    }
}
