/*
 * Kind 0 returns the player's audio tracks to automatic selection; any other kind opens
 * PlayerSettingsFragment from a MenuActivity.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.menu.MenuActivity;
import iap.coroutines.PlayerSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

/**
 * Kind 0 expects the player controls; any other value expects a MenuActivity.
 */
public final class TrackSelectionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind; // 0: PlayerControlView, otherwise: MenuActivity

    public TrackSelectionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerControlView autoTrackItem = ((PlayerControlView) target);
                Player player = autoTrackItem.getPlayer();
                // Without a player the click does nothing.
                if (player != null) {
                    TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
                    // Track type 1 is audio in Media3's C constants; removing its overrides and
                    // re-enabling the type lets the track selector pick audio on its own again,
                    // undoing both a manual choice and a disabled state.
                    player.setTrackSelectionParameters(trackSelectionParameters
                            .buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                }
                break;

            default:
                MenuActivity menuActivity = (MenuActivity) target;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                FragmentManager parentFragmentManager = menuActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "supportFragmentManager");
                // Only the activity's support fragment manager is passed; the sheet is shown with
                // no other arguments.
                PlayerSettingsFragment.Companion.show(parentFragmentManager);
        }
    }
}
