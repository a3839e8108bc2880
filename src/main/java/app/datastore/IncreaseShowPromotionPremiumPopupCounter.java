/*
 * Adds one to the int under SnaptikDataStore.showPromotionPremiumPopupCounter within a preferences
 * edit. invoke goes through create, which makes a new instance holding the MutablePreferences
 * argument in L$0, then runs invokeSuspend. That method rethrows a failed incoming result, reads
 * the current count, treats a missing entry as zero and stores the count plus one.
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

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$increaseShowPromotionPremiumPopupCounter$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class IncreaseShowPromotionPremiumPopupCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public IncreaseShowPromotionPremiumPopupCounter(Continuation<? super IncreaseShowPromotionPremiumPopupCounter> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncreaseShowPromotionPremiumPopupCounter) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        IncreaseShowPromotionPremiumPopupCounter increaseShowPromotionPremiumPopupCounter = new IncreaseShowPromotionPremiumPopupCounter((Continuation) continuation);
        increaseShowPromotionPremiumPopupCounter.L$0 = obj;
        return (Continuation<Unit>) (Continuation) increaseShowPromotionPremiumPopupCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        Preferences.Key<Integer> key = SnaptikDataStore.showPromotionPremiumPopupCounter;
        Integer num = (Integer) preferences.get(key);
        // For example, nothing stored gives 1 and a stored 2 gives 3. The increment is always
        // exactly one, with no upper limit, so the int wraps after Integer.MAX_VALUE.
        preferences.set(key, new Integer((num != null ? num.intValue() : 0) + 1));
        return Unit.INSTANCE;
    }
}
