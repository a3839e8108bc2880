/*
 * Passes the tracks from the captured playback info's track selection result to each player
 * listener through onTracksChanged.
 */
package crashlytics;

import media.Player;
import util.ListenerSet;

public final class StateApplier implements ListenerSet.Consumer {
    public final PlaybackInfo playbackInfo;

    public StateApplier(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackInfo playbackInfo = (PlaybackInfo) this.playbackInfo;
        ((Player.Listener) obj).onTracksChanged(playbackInfo.trackSelectorResult.tracks);
    }
}
