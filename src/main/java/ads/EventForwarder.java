/*
 * Bridges the Mobile Ads initialization listener to a suspended coroutine: when initialization
 * completes, the stored Continuation is resumed with Unit and the status argument is ignored.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EventForwarder implements OnInitializationCompleteListener {
    /**
     * A Continuation can be resumed only once, so each forwarder serves a single initialization
     * call.
     */
    public final Continuation<Unit> events;

    public EventForwarder(Continuation<Unit> channel) {
        events = channel;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        // Lets the waiting side know that initialization has finished.
        events.resumeWith(Unit.INSTANCE);
    }
}
