package com.video.downloader.snapx

import android.os.Environment
import android.provider.Settings
import org.robolectric.shadows.ShadowEnvironment

/**
 * The app under Robolectric, which uses this class in place of SnaptikApplication: it gives the
 * emulated device the ANDROID_ID that every real device has and that the app reads at start, and
 * one shared storage, as a device has, where the public folders (Movies, Pictures) lie in the
 * external storage directory.
 */
class TestSnaptikApplication : SnaptikApplication() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f3c1d2e4a6b7c80")
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        super.onCreate()
    }
}
