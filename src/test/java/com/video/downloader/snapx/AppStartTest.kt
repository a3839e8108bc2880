/*
 * Runs the app's start-up paths under Robolectric: the launcher splash hands over to the main
 * screen, whose bottom navigation and pager follow each other, plus the update notice, the exit
 * dialog on back, a copied link moving to Home, and creation of the screen view models. Each test
 * builds its activities with Robolectric controllers. It then moves the main looper's clock with
 * idle or idleUntil, so posted work and background threads finish before the assertions read the
 * views.
 */
package com.video.downloader.snapx

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import app.dialog.ConfirmExitAppDialogFragment
import app.dialog.UpdateDialog
import androidx.lifecycle.ViewModelProvider
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.mission.MissionViewModel
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.MainViewModel
import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel
import com.video.downloader.snapx.ui.home.HomeFragment
import com.video.downloader.snapx.ui.home.HomeViewModel
import com.video.downloader.snapx.ui.menu.MenuViewModel
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel
import com.video.downloader.snapx.ui.splash.SplashScreenActivity
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Advances the main looper 40 times by 250 ms, 10 s of looper time in all, so posted and
     * delayed main-thread work runs; unlike idleUntil it never sleeps, so it gives no real time to
     * worker threads.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }

    /** Moves the main looper's clock on, with time for the background threads, until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // The 20 s limit is wall-clock time, not looper time; when it passes the loop just returns
        // without failing, so the caller's next assertion is what reports the timeout.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // The real 20 ms pause lets worker threads, which the looper clock does not drive,
            // make progress between steps.
            Thread.sleep(20)
        }
    }

    @Test
    fun launcherSplashHandsOverToTheMainScreenWithBothTabs() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SnaptikApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        // The first-run page shows on the first start only.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // Clears the recorded dialogs so that the null check below sees only what the second
        // launch shows.
        ShadowAlertDialog.reset()
        // A second splash in the same application run counts as a later start, so it must not show
        // the first-run dialog again.
        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // Waits on the first splash, which must start the main screen once its start-up work
        // completes.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // The main screen is built from the intent the splash actually sent, so any extras the
        // splash put on it reach MainActivity as they would on a device.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        assertEquals(2, main.binding.navView.menu.size())
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment })
        // Choosing the bottom-navigation item must move the pager to page 1 and create the
        // Downloads fragment.
        main.binding.navView.selectedItemId = R.id.navigation_dashboard
        idle()
        assertEquals(1, main.binding.viewPager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is DownloadedVideosFragment })
        // The reverse direction: setting the pager page must select the Home item, so the two stay
        // in step both ways.
        main.binding.viewPager.currentItem = 0
        idle()
        assertEquals(R.id.navigation_home, main.binding.navView.selectedItemId)
    }

    @Test
    fun theConfigsUpdateNoticeShowsOnTheMainScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The notice appears after asynchronous work, so the test waits for it rather than idling
        // a fixed time.
        idleUntil { latestDialog<UpdateDialog>() != null }
        val dialog = latestDialog<UpdateDialog>()!!
        assertTrue(dialog.isShowing)
        // The shipped notice is an optional update (status 2): it can be put off.
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.negative_button).visibility)
    }

    @Test
    fun backAsksFirstAndTheExitDialogsCloseAppFinishes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first back press must not finish the activity; it only adds the confirm-exit dialog
        // fragment.
        @Suppress("DEPRECATION") main.onBackPressed()
        idle()
        assertFalse(main.isFinishing)
        // single() also fails if the dialog fragment was added twice.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ConfirmExitAppDialogFragment>().single()
        // In this dialog the negative button is the one that closes the app, which the isFinishing
        // check below confirms.
        dialog.binding.negativeButton.performClick()
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aCopiedLinkSwitchesToTheHomeTab() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.binding.viewPager.currentItem = 1
        idle()
        val clipboard = main.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.tiktok.com/@someone/video/7300000000000000001"))
        // Pausing and resuming makes the activity read the clipboard again; with a link there, it
        // must leave the Downloads page (1) for Home (0).
        controller.pause().resume()
        idle()
        assertEquals(0, main.binding.viewPager.currentItem)
    }

    @Test
    fun everyViewModelIsCreatedThroughTheComponent() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // provider[type] throws if the activity's factory cannot build a class, so reaching
        // isInstance for all ten types shows each one was created.
        val provider = ViewModelProvider(main)
        for (type in listOf(
            SplashScreenViewModel::class.java, MainViewModel::class.java, HomeViewModel::class.java,
            DownloadedVideosViewModel::class.java, IapViewModel::class.java, MenuViewModel::class.java,
            MissionViewModel::class.java, CyvoDexViewModel::class.java, RecommendationAppsViewModel::class.java,
            RecommendationVideosViewModel::class.java
        )) {
            assertTrue(type.isInstance(provider[type]))
        }
    }
}
