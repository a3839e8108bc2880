/*
 * Handles a click for one of five targets chosen by kind. It turns off normal text-track selection
 * on a player, dismisses a CommonDialog or a ConfirmExitAppDialogFragment, forwards the clicked
 * view to HomeEpoxyController.handleAppsHeaderClick, or opens the help sheet at its FAQ section
 * from a MenuActivity. Each branch casts the target at click time, so the kind given to the
 * constructor must match the target's type.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.media3.common.C;
import androidx.media3.ui.PlayerControlView;

import app.dialog.ConfirmExitAppDialogFragment;
import app.ui.common.CommonDialog;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import ui.menu.HelpSheetFragment;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

public final class OptionsClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind; // 0: text track adapter of PlayerControlView, 1: CommonDialog, 2: ConfirmExitAppDialogFragment, 3: HomeEpoxyController, otherwise: MenuActivity

    public OptionsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerControlView disableTrackItem = ((PlayerControlView) target);
                Player player = disableTrackItem.getPlayer();
                // With no player attached, the click does nothing.
                if (player != null) {
                    TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
                    // Track type 3 is text in Media3's C constants; clearing its overrides and
                    // ignoring every selection flag except forced leaves only forced text tracks
                    // eligible for automatic selection.
                    player.setTrackSelectionParameters(
                            trackSelectionParameters
                                    .buildUpon().clearOverridesOfType(3)
                                    .setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED).build());
                }
                break;

            case 1:
                CommonDialog dialog = (CommonDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Dismisses the dialog that owns this listener; kind 2 does the same for the
                // dialog fragment.
                dialog.dismiss();
                break;

            case 2:
                ConfirmExitAppDialogFragment dialogFragment = (ConfirmExitAppDialogFragment) target;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;

            case 3:
                HomeEpoxyController.handleAppsHeaderClick((HomeEpoxyController) target, v);
                break;

            default:
                MenuActivity menuActivity = (MenuActivity) target;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                HelpSheetFragment.HelpSection sec = HelpSheetFragment.HelpSection.FAQ;
                FragmentManager childFragmentManager = menuActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "supportFragmentManager");
                // The sheet is shown through the activity's support fragment manager, the same
                // manager TrackListClickListener uses for its INTRODUCTION section.
                HelpSheetFragment.Companion.show(sec, childFragmentManager);
                break;
        }
    }
}
