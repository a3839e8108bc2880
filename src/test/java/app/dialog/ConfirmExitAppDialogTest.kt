/*
 * Opens the exit dialog with a back press on the main screen and leaves it both ways: the positive
 * button must swap it for the rating dialog, and the close button must dismiss it while the
 * activity keeps running. Each back press and click is followed by 500 ms of idling so that the
 * fragment changes are applied before the checks.
 */
package app.dialog

import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.ui.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.menu.RatingDialogFragment

@RunWith(RobolectricTestRunner::class)
class ConfirmExitAppDialogTest {

    @Test
    fun exitDialogsRateOpensTheRatingDialogAndItsCloseKeepsTheApp() {
        val main = AppRun.startMain().get()
        @Suppress("DEPRECATION") main.onBackPressed()
        AppRun.idle(500)
        exitDialog(main).binding.positiveButton.performClick()
        AppRun.idle(500)
        assertTrue(main.supportFragmentManager.findFragmentByTag("RatingDialogFragment") is RatingDialogFragment)
        assertTrue(main.supportFragmentManager.fragments.none { it is ConfirmExitAppDialogFragment })

        @Suppress("DEPRECATION") main.onBackPressed()
        AppRun.idle(500)
        exitDialog(main).binding.close.performClick()
        AppRun.idle(500)
        assertTrue(main.supportFragmentManager.fragments.none { it is ConfirmExitAppDialogFragment })
        assertFalse(main.isFinishing)
    }

    /**
     * single() fails the test when no exit dialog is attached, and also when more than one is.
     */
    private fun exitDialog(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<ConfirmExitAppDialogFragment>().single()
}
