/*
 * Passes the device volume and mute flag captured at construction to each player listener through
 * onDeviceVolumeChanged.
 */
package crashlytics;

import media.Player;
import util.ListenerSet;

public final class IntBooleanConsumer implements ListenerSet.Consumer {
    public final int volume;

    public final boolean muted;

    public IntBooleanConsumer(int volume, boolean muted) {
        this.volume = volume;
        this.muted = muted;
    }

    @Override
    public final void invoke(Object obj) {
        int volume = this.volume;
        boolean muted = this.muted;
        ((Player.Listener) obj).onDeviceVolumeChanged(volume, muted);
    }
}
