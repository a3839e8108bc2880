/*
 * Passes the skip-silence flag captured at construction to each player listener it is invoked
 * with, through onSkipSilenceEnabledChanged.
 */
package crashlytics;

import media.Player;
import util.ListenerSet;

public final class BooleanConsumer implements ListenerSet.Consumer {
    public final boolean enabled;

    public BooleanConsumer(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object obj) {
        boolean enabled = this.enabled;
        ((Player.Listener) obj).onSkipSilenceEnabledChanged(enabled);
    }
}
