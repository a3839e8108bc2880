/*
 * Media clock that derives its position from a wall clock: a stored base position plus, while
 * started, the real time elapsed since the base, scaled by the playback speed. Changing the
 * playback parameters while started first rebases, so time already played keeps the old speed.
 */
package crashlytics;

import media.PlaybackParameters;
import util.Clock;
import util.Util;

public final class StandaloneMediaClock implements MediaClock {
    public final Clock clock;
    /**
     * Position in microseconds at the moment of the last rebase.
     */
    public long accumulatedUs;
    /**
     * Wall-clock milliseconds when accumulatedUs was last taken; only meaningful while started.
     */
    public long startTimeMs;
    public boolean started;
    public PlaybackParameters playbackParameters;

    public StandaloneMediaClock(Clock clock) {
        this.clock = clock;
        playbackParameters = PlaybackParameters.DEFAULT;
    }

    @Override
    public final long getPositionUs() {
        long positionUs = this.accumulatedUs;
        if (this.started) {
            long elapsedMs = this.clock.elapsedRealtime() - this.startTimeMs;
            PlaybackParameters parameters = this.playbackParameters;
            // At speed 1.0, 250 ms elapsed adds msToUs(250) = 250000 µs; other speeds multiply the
            // elapsed milliseconds by scaledUsPerMs.
            return positionUs + (parameters.speed == 1.0f ? Util.msToUs(elapsedMs) : elapsedMs * parameters.scaledUsPerMs);
        }
        return positionUs;
    }

    public final void rebase(long positionUs) {
        this.accumulatedUs = positionUs;
        // Resetting the start time only while running keeps the elapsed term from counting time
        // that was already folded into the base.
        if (this.started) {
            this.startTimeMs = this.clock.elapsedRealtime();
        }
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return this.playbackParameters;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters parameters) {
        if (this.started) {
            // Rebasing before the swap credits time played so far at the old speed instead of
            // recomputing it with the new one.
            rebase(getPositionUs());
        }
        this.playbackParameters = parameters;
    }
}
