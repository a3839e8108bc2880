/*
 * Walks the rating dialog, opened from the menu's rate row, through three cases in a single test.
 * Rating with no star shows a toast and keeps the dialog open. Five stars open the app's store
 * page. Two stars start a mail intent and set the isRated preference. The dialog is opened again
 * before the two-star case.
 */
package ui.menu

import android.content.Intent
import android.view.View
import app.datastore.SnaptikDataStore
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.ui.menu.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {

    private val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()

    private fun openRating(): RatingDialogFragment {
        menu.requireViewById<View>(R.id.rate).performClick()
        AppRun.idle(500)
        return menu.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as RatingDialogFragment
    }

    @Test
    fun noStarAsksForOneFiveOpensTheStoreFewerSendFeedbackAndMarkRated() {
        var dialog = openRating()
        dialog.binding.btnRate.performClick()
        assertEquals(menu.getString(R.string.popup_rating_toast_no_rating), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.dialog!!.isShowing)

        // five stars: in-app review is unavailable here, so the app's store page opens
        dialog.binding.lottieStar.performClick()
        dialog.binding.btnRate.performClick()
        // The store page is started asynchronously, so the test waits until an intent is queued
        // before taking it.
        assertTrue(AppRun.idleUntil { shadowOf(menu).peekNextStartedActivity() != null })
        assertEquals("market://details?id=${menu.packageName}", shadowOf(menu).nextStartedActivity.dataString)

        dialog = openRating()
        dialog.binding.btnStar2.performClick()
        dialog.binding.btnRate.performClick()
        AppRun.idle(500)
        assertEquals(Intent.ACTION_SENDTO, shadowOf(menu).nextStartedActivity.action)
        // isRated is written asynchronously, so the test waits for it rather than reading it once.
        assertTrue(AppRun.idleUntil { AppRun.pref(SnaptikDataStore.isRated) == true })
    }
}
