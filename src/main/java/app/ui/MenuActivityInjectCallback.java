/*
 * Injection callback registered by BaseHiltActivity; when it fires, it injects the activity once
 * through its MenuActivityComponent.
 */
package app.ui;

import callbacks.InjectListener;

import com.video.downloader.snapx.ui.menu.MenuActivity;

public final class MenuActivityInjectCallback implements InjectListener {
    public final BaseHiltActivity activity;

    public MenuActivityInjectCallback(BaseHiltActivity baseHiltActivity) {
        this.activity = baseHiltActivity;
    }

    @Override // callbacks.InjectListener
    public final void inject() {
        BaseHiltActivity baseHiltActivity = this.activity;
        if (baseHiltActivity.injected) {
            return;
        }
        baseHiltActivity.injected = true;
        ((MenuActivityComponent) baseHiltActivity.generatedComponent()).inject((MenuActivity) baseHiltActivity);
    }
}
