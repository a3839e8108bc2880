/*
 * Click listener that shows an ImmunityDialog of kind IMMUNITY through the support fragment
 * manager of the MenuActivity it was built with.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import jvm.Intrinsics;

public final class ImmunityDialogOnClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public ImmunityDialogOnClickListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity fragmentActivity = this.activity;
        int initialState = MenuActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
        int initialValue = ImmunityDialog.INITIAL_VALUE;
        // The kind is fixed here, so this listener never opens any other ImmunityDialog kind.
        ImmunityDialog.Kind kind = ImmunityDialog.Kind.IMMUNITY;
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The dialog is hosted by the fragment manager of the activity given at construction.
        ImmunityDialog.Launcher.show(kind, supportFragmentManager);
    }
}
