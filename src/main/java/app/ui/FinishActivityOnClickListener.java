/*
 * Click listener that finishes the MenuActivity it was built with, closing that screen when the
 * bound view is tapped.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import jvm.Intrinsics;

public final class FinishActivityOnClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public FinishActivityOnClickListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        int initialState = MenuActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Calls finish directly, with no prompt or other step before it.
        activity.finish();
    }
}
