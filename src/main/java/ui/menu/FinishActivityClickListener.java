/*
 * Click handler that finishes the MenuActivity passed to its constructor, which closes that screen
 * when the bound view is tapped.
 */
package ui.menu;

import android.view.View;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public FinishActivityClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity host = activity;
        int invariant = MenuActivity.INITIAL_STATE;
        // A null activity fails at this check, before finish is called.
        Intrinsics.checkNotNullParameter(host, "this$0");
        host.finish();
    }

}
