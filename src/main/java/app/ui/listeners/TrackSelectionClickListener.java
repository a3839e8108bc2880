package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.menu.MenuActivity;
import iap.coroutines.PlayerSettingsFragment;

import kotlin.jvm.internal.Intrinsics;


/**
 * Expects a MenuActivity and opens the premium-purchase dialog.
 */
public final class TrackSelectionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind; // MenuActivity

    public TrackSelectionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            default:
                MenuActivity menuActivity = (MenuActivity) target;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                FragmentManager parentFragmentManager = menuActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "supportFragmentManager");
                PlayerSettingsFragment.Companion.show(parentFragmentManager);
        }
    }
}
