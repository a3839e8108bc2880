/*
 * Handles clicks for three targets by kind: it hides the player controls, dismisses a Snackbar, or
 * opens the help sheet at its INTRODUCTION section from a MenuActivity.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import ui.menu.HelpSheetFragment;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 expects the player controls, kind 1 a Snackbar, and any other value a MenuActivity.
 */
public final class TrackListClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast only on the click, so the constructor accepts any target and a
     * mismatch with kind shows only when the view is clicked.
     */
    public final Object target;
    public final int kind; // 0: PlayerControlView, 1: Snackbar, otherwise: MenuActivity

    public TrackListClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Media3 keeps the settings rows and their menus private; the public API only
                // hides the controls.
                ((PlayerControlView) target).hide();
                break;

            case 1:
                BaseTransientBottomBar<?> snackbar = (Snackbar) target;
                // Throws on a null snackbar before dismiss is reached.
                Intrinsics.checkNotNullParameter(snackbar, "$snackbar");
                snackbar.dismiss();
                break;

            default:
                MenuActivity menuActivity = (MenuActivity) target;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                HelpSheetFragment.HelpSection sec = HelpSheetFragment.HelpSection.INTRODUCTION;
                // Uses the activity's support fragment manager, the same route
                // OptionsClickListener uses for the FAQ section.
                FragmentManager childFragmentManager = menuActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "supportFragmentManager");
                HelpSheetFragment.Companion.show(sec, childFragmentManager);
                break;
        }
    }
}
