/*
 * Click listener that passes a new MissionFragment and the support fragment manager of its
 * MenuActivity to d0.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.mission.MissionFragment;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import jvm.Intrinsics;

public final class ShowSettingsDialogOnClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public ShowSettingsDialogOnClickListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity fragmentActivity = this.activity;
        int initialState = MenuActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
        int initialValue = MissionFragment.initialValue;
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // A fresh MissionFragment is created on every click and passed to d0 with a null tag,
        // unlike the rating dialog, which uses a fixed tag.
        new MissionFragment().d0(supportFragmentManager, (String) null);
    }
}
