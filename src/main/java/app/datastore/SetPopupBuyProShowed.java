/*
 * Records a captured boolean under SnaptikDataStore.isPopupBuyProShowed inside a preferences edit.
 * create copies the flag into a new instance and keeps the MutablePreferences argument in L$0.
 * invoke runs invokeSuspend on that instance straight away. invokeSuspend rethrows a failed
 * incoming result and then overwrites the entry, so passing false clears an earlier true.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setPopupBuyProShowed$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetPopupBuyProShowed extends SuspendLambda implements Function2<Object, Object, Object> {
    // Value written as is. Both true and false are stored, never removed.
    public final boolean $popupBuyProShowed;
    public Object L$0;

    public SetPopupBuyProShowed(boolean popupBuyProShowed, Continuation<? super SetPopupBuyProShowed> continuation) {
        super(2, (Continuation) continuation);
        this.$popupBuyProShowed = popupBuyProShowed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetPopupBuyProShowed) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetPopupBuyProShowed setPopupBuyProShowed = new SetPopupBuyProShowed(this.$popupBuyProShowed, (Continuation) continuation);
        setPopupBuyProShowed.L$0 = obj;
        return (Continuation<Unit>) (Continuation) setPopupBuyProShowed;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(SnaptikDataStore.isPopupBuyProShowed, new Boolean(this.$popupBuyProShowed));
        return Unit.INSTANCE;
    }
}
