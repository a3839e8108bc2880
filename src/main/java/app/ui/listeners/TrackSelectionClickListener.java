package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.menu.MenuActivity;
import iap.coroutines.PlayerSettingsFragment;

import runtime.Intrinsics;

import media.Player;
import media.TrackSelectionParameters;

/**
 * Kind 0 expects the audio item of the player controls; any other value expects a MenuActivity.
 */
public final class TrackSelectionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind; // 0: audio track adapter of PlayerControlView, otherwise: MenuActivity

    public TrackSelectionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerControlView.a_2 autoTrackItem = ((PlayerControlView.a_2) target);
                Player player = autoTrackItem.this$0$.r0;
                // With no player attached the click does nothing and the menu stays open.
                if (player != null) {
                    TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
                    Player controlsPlayer = autoTrackItem.this$0$.r0;
                    // Drops every override of track type 1, the audio type in
                    // DefaultTrackNameProvider, before the new parameters are built.
                    controlsPlayer.setTrackSelectionParameters(trackSelectionParameters
                            .buildUpon().clearOverridesOfType(1).g(1).build());

                    PlayerControlView controls = autoTrackItem.this$0$;
                    PlayerControlView.g_2 settingsAdapter = controls.J0;
                    String string = controls.getResources().getString(R.string.exo_track_selection_auto);
                    // The auto label is written only after the parameters have been applied, so
                    // the text follows the actual selection.
                    settingsAdapter.e[1] = string;

                    // The menu is dismissed only on this path. It stays open when there is no
                    // player.
                    autoTrackItem.this$0$.L0.dismiss();
                }
                break;

            default:
                MenuActivity menuActivity = (MenuActivity) target;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                FragmentManager parentFragmentManager = menuActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "supportFragmentManager");
                PlayerSettingsFragment.Companion.show(parentFragmentManager);
        }
    }
}
