/*
 * Drives the menu screen's rows under Robolectric. Each test clicks a row by its view id through
 * click, lets the queued work run, and then checks what the row produced: the activity it started,
 * the dialog or toast it showed, or the sheet it opened. JUnit makes a new instance for each test,
 * so each test gets its own freshly set-up menu activity. Remote config set by a test is reset in
 * the After method, so the next test reads the shipped values again.
 */
package com.video.downloader.snapx.ui.menu

import android.content.Intent
import android.widget.TextView
import app.dialog.UpdateDialog
import app.premium.useRemoteConfig
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.latestDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.menu.HelpSheetFragment

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {

    /**
     * Built during field initialisation, so the activity is already created, started and resumed
     * before any test body runs.
     */
    private val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()

    private fun click(id: Int) {
        menu.requireViewById<android.view.View>(id).performClick()
        // The pause after the click lets work the click queued run before the caller's assertions
        // read the result.
        AppRun.idle(500)
    }

    @After
    fun config() = useRemoteConfig(null)

    @Test
    fun shareRowSharesTheAppsOwnStoreLink() {
        click(R.id.share)
        // The share row starts a chooser, and the share intent travels inside it as EXTRA_INTENT.
        // It is unwrapped before its text is read.
        val chooser = shadowOf(menu).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=${menu.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun feedbackRowWritesToTheConfiguredAddress() {
        click(R.id.feedback)
        val mail = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun updateCheckOffersTheUpdateOrSaysTheAppIsLatest() {
        click(R.id.check_update)
        // With the shipped config the check offers an update dialog. The test then sets a notice
        // with status 0 and clicks again, and this time expects the latest-version toast.
        assertTrue(latestDialog<UpdateDialog>()?.isShowing == true)
        useRemoteConfig("""{"notify_update_new_version": {"status": 0}}""")
        click(R.id.check_update)
        // The toast has a custom view, so its text is read from that view's message TextView.
        val toast = ShadowToast.getLatestToast().view!!.requireViewById<TextView>(R.id.message)
        assertEquals(menu.getString(R.string.success_latest_version_message), toast.text.toString())
    }

    @Test
    fun introductionRowOpensTheHelpSheetOnItsPage() {
        click(R.id.introduction)
        val sheet = menu.supportFragmentManager.findFragmentByTag("HelpSheetFragment") as HelpSheetFragment
        assertEquals(menu.getString(R.string.help_introduction_title), sheet.requireView().requireViewById<TextView>(R.id.title).text)
    }
}
