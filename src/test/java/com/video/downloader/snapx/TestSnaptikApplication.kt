package com.video.downloader.snapx

import android.provider.Settings

/**
 * The app under Robolectric, which uses this class in place of SnaptikApplication: it gives the
 * emulated device the ANDROID_ID that every real device has and that the app reads at start.
 */
class TestSnaptikApplication : SnaptikApplication() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f3c1d2e4a6b7c80")
        super.onCreate()
    }
}
