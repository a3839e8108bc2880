/*
 * Forwards the captured playback info's playback state to each player listener through
 * onPlaybackStateChanged.
 */
package crashlytics;

import media.Player;
import util.ListenerSet;

public final class ValueConsumer implements ListenerSet.Consumer {
    public final PlaybackInfo playbackInfo;

    public ValueConsumer(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackInfo playbackInfo = this.playbackInfo;
        ((Player.Listener) obj).onPlaybackStateChanged(playbackInfo.playbackState);
    }
}
