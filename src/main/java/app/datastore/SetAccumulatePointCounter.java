/*
 * Stores a ViewAdsAccumulateCounter as JSON text under SnaptikDataStore.accumulatePointCounter
 * during a preferences edit. The constructor captures the data store, for its Gson, and the
 * counter. create passes both to a new instance and puts the MutablePreferences in L$0.
 * invokeSuspend then serializes the counter and writes the string, replacing any earlier value.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

import com.video.downloader.snapx.domain.model.ViewAdsAccumulateCounter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setAccumulatePointCounter$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetAccumulatePointCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewAdsAccumulateCounter $counter;
    public Object L$0;
    // Used only for its gson field, so the JSON shape follows that Gson instance's configuration.
    public final SnaptikDataStore this$0;

    public SetAccumulatePointCounter(SnaptikDataStore snaptikDataStore, ViewAdsAccumulateCounter viewAdsAccumulateCounter, Continuation<? super SetAccumulatePointCounter> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = snaptikDataStore;
        this.$counter = viewAdsAccumulateCounter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetAccumulatePointCounter) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetAccumulatePointCounter setAccumulatePointCounter = new SetAccumulatePointCounter(this.this$0, this.$counter, (Continuation) continuation);
        setAccumulatePointCounter.L$0 = obj;
        return (Continuation<Unit>) (Continuation) setAccumulatePointCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The stored text is whatever this Gson produces from the counter's fields, so reading it
        // back needs the same mapping for ViewAdsAccumulateCounter.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(SnaptikDataStore.accumulatePointCounter, this.this$0.gson.toJson(this.$counter));
        return Unit.INSTANCE;
    }
}
