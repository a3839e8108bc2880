package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import ui.menu.HelpSheetFragment;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import runtime.Intrinsics;

/**
 * Kind 0 expects a settings row holder, kind 1 a Snackbar, and any other value a MenuActivity.
 */
public final class TrackListClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind; // 0: settings row of PlayerControlView, 1: Snackbar, otherwise: MenuActivity

    public TrackListClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerControlView.f_2 trackRowHolder = ((PlayerControlView.f_2) target);
                PlayerControlView controls = trackRowHolder.this$0;
                RecyclerView.e_2 newAdapter;
                // A value of 0 or 1 from the holder picks the adapter to switch to. Any other
                // value dismisses the menu and returns without switching.
                switch (trackRowHolder.c()) {
                    case 0:
                        newAdapter = controls.K0;
                        break;

                    case 1:
                        newAdapter = controls.P0;
                        break;

                    default:
                        controls.L0.dismiss();
                        return;
                }
                controls.e(newAdapter);
                break;

            case 1:
                BaseTransientBottomBar<?> snackbar = (Snackbar) target;
                Intrinsics.checkNotNullParameter(snackbar, "$snackbar");
                snackbar.b(3);
                break;

            default:
                MenuActivity menuActivity = (MenuActivity) target;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                // Opens help at the introduction. OptionsClickListener opens the same sheet at the
                // FAQ.
                HelpSheetFragment.HelpSection sec = HelpSheetFragment.HelpSection.INTRODUCTION;
                FragmentManager childFragmentManager = menuActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "supportFragmentManager");
                HelpSheetFragment.Companion.show(sec, childFragmentManager);
                break;
        }
    }
}
