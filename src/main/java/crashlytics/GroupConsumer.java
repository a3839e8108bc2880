/*
 * Notifies a player listener of the captured playback info's loading flag through both
 * onLoadingChanged and onIsLoadingChanged, so a listener that implements either callback receives
 * it.
 */
package crashlytics;

import eventdispatch.EventDispatcher;
import media.Player;
import util.ListenerSet;

public final class GroupConsumer implements ListenerSet.Consumer, EventDispatcher.Callback {
    public final Object target;

    public GroupConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
        Player.Listener listener = (Player.Listener) obj;
        listener.onLoadingChanged(playbackInfo.isLoading);
        listener.onIsLoadingChanged(playbackInfo.isLoading);
    }
}
