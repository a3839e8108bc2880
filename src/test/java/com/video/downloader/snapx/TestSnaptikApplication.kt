package com.video.downloader.snapx

import android.provider.Settings
import java.nio.file.Files
import org.robolectric.shadows.ShadowEnvironment

/**
 * The app under Robolectric, which uses this class in place of SnaptikApplication: it gives the
 * emulated device the ANDROID_ID that every real device has and that the app reads at start, and
 * one shared storage that stays the same for the whole run, as a device's does, with the public
 * folders (Movies, Pictures) in it.
 */
class TestSnaptikApplication : SnaptikApplication() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f3c1d2e4a6b7c80")
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        super.onCreate()
    }

    companion object {
        private val storage = Files.createTempDirectory("storage")
    }
}
