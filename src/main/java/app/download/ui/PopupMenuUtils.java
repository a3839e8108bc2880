/*
 * Wraps PopupMenu.setForceShowIcon, which exists only from API 29, so callers must check the SDK
 * version first.
 */
package app.download.ui;

import android.os.Build;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class PopupMenuUtils {

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void forceShowIcons(@NonNull PopupMenu menu) {
        menu.setForceShowIcon(true);
    }
}
