/*
 * Dispatches a click by kind to one of three screens: it hides the player controls, opens the
 * rating dialog through a MenuActivity's fragment manager, or runs back handling on a
 * MediaViewerActivity. The target is cast only on the click, so a kind that does not match the
 * target's type fails there with ClassCastException.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;

import com.video.downloader.snapx.ui.menu.MenuActivity;
import ui.menu.RatingDialogFragment;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MenuOrViewerClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int kind; // 0: PlayerControlView, 1: MenuActivity, otherwise: MediaViewerActivity

    public MenuOrViewerClickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((PlayerControlView) target).hide();
                break;

            case 1:
                MenuActivity menuActivity = (MenuActivity) target;
                // Throws if the activity is null, before the fragment manager is fetched.
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                FragmentManager childFragmentManager = menuActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "supportFragmentManager");
                RatingDialogFragment.RatingDialogLauncher.show(childFragmentManager);
                break;

            default:
                MediaViewerActivity it = (MediaViewerActivity) target;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // Runs the activity's back handling as if the back key had been pressed.
                it.onBackPressed();
                break;
        }
    }
}
