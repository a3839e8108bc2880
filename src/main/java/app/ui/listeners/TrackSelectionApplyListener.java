/*
 * Applies a track choice on click. It rebuilds the player's track selection parameters with a
 * TrackSelectionOverride for the stored TrackGroup and sets them on the player. It then calls
 * holder.u and dismisses holder.this$0.L0. The parameters are set before the dismissal, so the new
 * selection is in place by the time that view closes.
 */
package app.ui.listeners;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import media.Player;
import media.TrackGroup;
import media.TrackSelectionOverride;

import collect.ImmutableList;

public final class TrackSelectionApplyListener implements View.OnClickListener {
    public final Player player;
    public final TrackGroup format;
    public final PlayerControlView.j_2 trackInfo;
    public final PlayerControlView.k_2 holder;

    public TrackSelectionApplyListener(PlayerControlView.k_2 holder, Player player, TrackGroup format, PlayerControlView.j_2 trackInfo) {
        this.holder = holder;
        this.player = player;
        this.format = format;
        this.trackInfo = trackInfo;
    }

    @Override
    public void onClick(View v) {
        // getClass() on a null holder throws NullPointerException before the player is touched.
        this.holder.getClass();

        this.player.setTrackSelectionParameters(
                this.player.getTrackSelectionParameters().buildUpon()
                        .f(
                                new TrackSelectionOverride(this.format,
                                        ImmutableList.x(this.trackInfo.b)))
                        .g(
                                this.trackInfo.a.B.C)
                        .build());

        this.holder.u(this.trackInfo.c);
        this.holder.this$0.L0.dismiss();
    }
}
