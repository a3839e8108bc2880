/*
 * Click handler that starts work in the MenuActivity's MenuViewModel. It fetches the view model
 * from the activity and launches a coroutine in the view model's scope that runs a
 * MenuViewModelTask.
 */
package ui.menu;

import android.view.View;

import com.video.downloader.snapx.ui.menu.MenuActivity;
import com.video.downloader.snapx.ui.menu.MenuViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // getClass() throws a NullPointerException if getMenuViewModel returned null, before any
        // coroutine is launched.
        mvm.getClass();
        // viewModelScope ties the coroutine to the view model, so it is cancelled when the view
        // model is cleared rather than when the activity is destroyed. CoroutineStart.DEFAULT
        // schedules it right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mvm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MenuViewModelTask(mvm).invoke(continuation));
    }

}
