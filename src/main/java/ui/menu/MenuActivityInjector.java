/*
 * Context-available listener that injects a MenuActivity once. InjectableActivity registers it in
 * its constructor. On the first callback it sets the shared injected flag, casts the activity's
 * component and injects the host.
 */
package ui.menu;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MenuActivityInjector implements OnContextAvailableListener {

    public final InjectableActivity host;

    public MenuActivityInjector(InjectableActivity activity) {
        host = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = host;
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback cannot inject again.
            activity.injected = true;
            final MenuActivityComponent component = (MenuActivityComponent) activity.generatedComponent();
            component.inject((MenuActivity) host);
        }
    }

}
