/*
 * Either hides a PlayerControlView or, for any kind other than 0, calls
 * ShareIntentsKt.sendFeedback with the MenuActivity and a null second argument. The target is cast
 * on the click, so kind must match its type.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.media3.ui.PlayerControlView;

import app.ui.common.ShareIntentsKt;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerMenuClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int kind; // 0: PlayerControlView, otherwise: MenuActivity

    public PlayerMenuClickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((PlayerControlView) target).hide();
                break;

            default:
                MenuActivity it = (MenuActivity) target;
                Intrinsics.checkNotNullParameter(it, "this$0");
                ShareIntentsKt.sendFeedback(it, null);
                break;
        }
    }
}
