package ads;

import j8.InitializationStatus;
import j8.OnInitializationCompleteListener;

import rf.Unit;

import uf.d_2;
import uf.h_2;

/**
 * Stores the given channel as events; only Unit.INSTANCE is ever passed to it from here.
 */
public final class EventForwarder implements OnInitializationCompleteListener {
    public final d_2<Unit> events;

    public EventForwarder(h_2 channel) {
        events = channel;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        // Lets the waiting side know that initialization has finished.
        events.j(Unit.INSTANCE);
    }
}
