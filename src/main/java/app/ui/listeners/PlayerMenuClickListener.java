package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;


import app.ui.common.ShareIntentsKt;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Casts target to MenuActivity and opens feedback, so a mismatched target fails the cast.
 */
public final class PlayerMenuClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int kind; // MenuActivity

    public PlayerMenuClickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            default:
                MenuActivity it = (MenuActivity) target;
                Intrinsics.checkNotNullParameter(it, "this$0");
                ShareIntentsKt.sendFeedback(it, null);
                break;
        }
    }
}
