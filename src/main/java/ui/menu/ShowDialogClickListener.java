package ui.menu;

import android.view.View;

import androidx.fragment.app.FragmentManagerImpl;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import mission.MissionDialogFragment;

import runtime.Intrinsics;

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
        int initialState = MissionDialogFragment.DEFAULT_FLAGS;
        FragmentManagerImpl fm = host.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        // Each click shows a new untagged instance. Nothing here checks whether one is already
        // showing.
        new MissionDialogFragment().show(fm, null);
    }

}
