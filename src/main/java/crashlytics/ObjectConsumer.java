/*
 * Delivers the cue group captured at construction to each player listener through onCues.
 */
package crashlytics;

import media.Player;
import text.CueGroup;
import util.ListenerSet;

public final class ObjectConsumer implements ListenerSet.Consumer {
    public final CueGroup cueGroup;

    public ObjectConsumer(CueGroup cueGroup) {
        this.cueGroup = cueGroup;
    }

    @Override
    public final void invoke(Object obj) {
        CueGroup cueGroup = this.cueGroup;
        ((Player.Listener) obj).onCues(cueGroup);
    }
}
