/*
 * Reports the captured playback info's playback state and playWhenReady flag to a player listener
 * through the combined onPlayerStateChanged callback.
 */
package crashlytics;

import media.Player;
import util.ListenerSet;

public final class FlagConsumer implements ListenerSet.Consumer {
    public final PlaybackInfo playbackInfo;

    public FlagConsumer(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackInfo playbackInfo = this.playbackInfo;
        boolean playWhenReady = playbackInfo.playWhenReady;
        ((Player.Listener) obj).onPlayerStateChanged(playbackInfo.playbackState, playWhenReady);
    }
}
