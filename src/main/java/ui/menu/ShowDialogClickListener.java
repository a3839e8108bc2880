/*
 * Click handler that opens a MissionFragment dialog from the MenuActivity passed to it, using that
 * activity's support fragment manager.
 */
package ui.menu;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import app.mission.MissionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public ShowDialogClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity host = activity;
        int state = MenuActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(host, "this$0");
        FragmentManager fm = host.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        // Each click creates a new MissionFragment and shows it with a null tag, so
        // findFragmentByTag cannot look it up later.
        new MissionFragment().show(fm, null);
    }

}
