/*
 * Injects the activity's fields the first time its context becomes available, casting the
 * component to MainActivityEntryPoint and the activity to MainActivity, so it only works for a
 * MainActivity.
 */
package app.main;

import com.video.downloader.snapx.ui.MainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HiltInjectListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public HiltInjectListener(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity hiltBaseActivity = this.activity;
        if (hiltBaseActivity.injected) {
            return;
        }
        // Setting the flag first makes any later context callback return early.
        hiltBaseActivity.injected = true;
        ((MainActivityEntryPoint) hiltBaseActivity.generatedComponent()).injectMainActivity((MainActivity) hiltBaseActivity);
    }
}
