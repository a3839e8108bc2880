package ui.menu;

import android.view.View;

import com.video.downloader.snapx.ui.menu.MenuActivity;
import com.video.downloader.snapx.ui.menu.MenuViewModel;

import coroutines.ViewModelScopes;

import runtime.Intrinsics;

import util.Coroutines;

public final class StartViewModelClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public StartViewModelClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity host = activity;
        int invariant = MenuActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(host, "this$0");
        MenuViewModel mvm = host.getMenuViewModel();
        mvm.getClass();
        // Runs on the view model's scope, so the task survives activity recreation and is
        // cancelled when the view model is cleared.
        Coroutines.launch(ViewModelScopes.getViewModelScope(mvm), null, 0, new MenuViewModelTask(mvm, null), 3);
    }

}
