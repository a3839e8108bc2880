/*
 * Follows the referral mission. The share button must hand the share sheet a link whose referrer
 * names this device. After a friend's install is registered with that referrer, reopening the
 * mission must mark level 1 done and leave level 2 open.
 */
package app.mission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.datastore.SnaptikDataStore
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.SnaptikApplication
import com.video.downloader.snapx.ui.menu.MenuActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MissionFragmentTest {

    private val app = RuntimeEnvironment.getApplication() as SnaptikApplication
    /**
     * A new random ID in each run gives the server a device it has never counted, so level 1 can
     * only be selected after the registration below.
     */
    private val device = "device-" + UUID.randomUUID()

    @Before
    fun start() {
        AppRun.startServer()
        // a device the server has no referrals for
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
    }

    @Test
    fun theMissionSharesThisDevicesLinkAndMarksAFriendWhoInstalledFromIt() {
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        var mission = openMission(menu)
        mission.binding.buyPro.performClick()
        // The share is wrapped in a chooser, so the shared text is read from the Intent held in
        // EXTRA_INTENT. The referrer sits in the query of that text.
        val link = shadowOf(menu).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        val referrer = Uri.parse(link).getQueryParameter("referrer")
        assertEquals("share_user_vip_$device", referrer)
        assertTrue(AppRun.idleUntil { AppRun.pref(SnaptikDataStore.alreadySharedAppInMission) == true })
        assertFalse(mission.binding.level1.isSelected)

        // the friend's app registers its install with the referrer the store hands it from the link
        assertTrue(runBlocking { app.missionManager.registerReferrerToken("friend-of-$device", app.packageName, referrer) })
        // The mission is dismissed and opened again so that the level check below runs on a new
        // fragment, not on the one opened before the referral existed.
        mission.dismiss()
        mission = openMission(menu)
        assertTrue(AppRun.idleUntil { mission.binding.level1.isSelected })
        assertFalse(mission.binding.level2.isSelected)
    }

    private fun openMission(menu: MenuActivity): MissionFragment {
        menu.requireViewById<View>(R.id.mission).performClick()
        AppRun.idle(1_000)
        return menu.supportFragmentManager.fragments.filterIsInstance<MissionFragment>().single()
    }
}
