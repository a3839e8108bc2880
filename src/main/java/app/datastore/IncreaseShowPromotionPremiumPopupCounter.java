package app.datastore;

import app.signals.c0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$increaseShowPromotionPremiumPopupCounter$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class IncreaseShowPromotionPremiumPopupCounter extends SuspendLambda implements Function2 {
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
        c0_2.i(obj);
        w0.a_2 preferences = (w0.a_2) this.L$0;
        w0.d_2.a_2<Integer> key = SnaptikDataStore.showPromotionPremiumPopupCounter;
        Integer num = (Integer) preferences.b(key);
        preferences.d(key, new Integer((num != null ? num.intValue() : 0) + 1));
        return Unit.INSTANCE;
    }
}
