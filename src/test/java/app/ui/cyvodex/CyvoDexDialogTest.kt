/*
 * Drives the points dialog opened from the Home toolbar. Watching one rewarded ad must add points,
 * make the user pro once the goal is reached, and hide the toolbar item. The config's caps must
 * hold ads back for the rest of the wait after a run of consecutive views, and for the rest of the
 * day after the daily maximum. watchAds opens the dialog, waits for either ad slot to load, taps
 * watch, and waits until a message dialog shows or the point counter changes. message then reads
 * the text of the latest CommonDialog.
 */
package app.ui.cyvodex

import android.widget.TextView
import ads.RewardedAdManager.RewardedAdType
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.datastore.SetAccumulatePointCounter
import app.datastore.SnaptikDataStore
import app.premium.useRemoteConfig
import app.ui.common.CommonDialog
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.latestDialog
import com.video.downloader.snapx.domain.model.ViewAdsAccumulateCounter
import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel
import com.video.downloader.snapx.ui.home.HomeFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CyvoDexDialogTest {

    private lateinit var home: HomeFragment

    private fun startHome() {
        home = AppRun.startMain().get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // watchAds opens the dialog through this menu item, so the test waits until the item is
        // visible.
        assertTrue(AppRun.idleUntil { home.binding.toolbar.menu.findItem(R.id.check_point).isVisible })
    }

    /** Opens the points dialog from the Home toolbar and taps "watch ads", then lets the outcome settle. */
    private fun watchAds() {
        // Clearing the shown dialogs makes message() see only what this run shows; null then means
        // no message appeared.
        ShadowDialog.reset()
        home.binding.toolbar.menu.performIdentifierAction(R.id.check_point, 0)
        AppRun.idle(300)
        val dialog = home.childFragmentManager.fragments.filterIsInstance<CyvoDexDialogFragment>().single()
        val counter = dialog.getViewModel().pointInfo.value
        val ads = dialog.rewardedAdsController.rewardedAds
        AppRun.idleUntil { ads[RewardedAdType.CHECK_POINTS1] != null || ads[RewardedAdType.CHECK_POINTS2] != null }
        dialog.binding.watchAds.performClick()
        AppRun.idleUntil { message() != null || dialog.getViewModel().pointInfo.value != counter }
        if (dialog.isAdded) dialog.binding.close.performClick()
        AppRun.idle(300)
    }

    private fun message() = latestDialog<CommonDialog>()?.requireViewById<TextView>(R.id.message)?.text?.toString()

    @After
    fun config() = useRemoteConfig(null)

    @Test
    fun aRewardedAdFromTheHomeToolbarEarnsPointsUpToTheGoalAndTheAppTurnsPro() {
        startHome()
        watchAds()
        assertTrue(AppRun.idleUntil { AppRun.singletons.settingsStore.get().isProUser() })
        assertEquals(50L, AppRun.pref(SnaptikDataStore.currentPoints))
        assertEquals(home.getString(R.string.claim_points_upgrade_to_pro_success, home.getString(R.string.app_name_pro)), message())
        assertFalse(home.binding.toolbar.menu.findItem(R.id.check_point).isVisible)
    }

    @Test
    fun theCapsHoldAdsBackForTheRestOfTheWaitAfterARunAndForTheRestOfTheDay() {
        // Caps used below: 2 consecutive views per cycle, a 30 minute wait, and 3 views a day. The
        // other keys stay as shipped.
        useRemoteConfig(JSONObject(File("stubs/remote-config.json").readText()).put("check_point_upgrade_pro", JSONObject(
            """{"status": 1, "max_point": 1000, "number_view_ads_consecutive": 2, "wait_time_view_ads": 30, "max_number_view_ads_to_day": 3}""")).toString())
        startHome()
        val viewModel = home.cyvoDexViewModel
        val store = viewModel.serviceLocator.dataStore
        val now = viewModel.getCurrentTime()
        val today = CyvoDexViewModel.formatDate(now)
        fun messageAfter(startCycle: Long, inCycle: Int, inDay: Int, day: String): String? {
            val counter = ViewAdsAccumulateCounter(startCycle, inCycle, inDay, day)
            // SetAccumulatePointCounter is applied as the edit transform that writes the counter.
            // The wait after it lets the view model read the counter back before the ad is tapped.
            runBlocking { store.dataStore.edit(SetAccumulatePointCounter(store, counter, null) as suspend (MutablePreferences) -> Unit) }
            AppRun.idleUntil { viewModel.pointInfo.value == counter }
            watchAds()
            return message()
        }
        val minute = 60_000L
        // A full run of 2 began 10 minutes ago, so of the 30 minute wait a little under 20 minutes
        // is left by the time watch is tapped, and it is shown as 19.
        assertEquals(home.getString(R.string.claim_point_has_no_ads_message, "19"), messageAfter(now - 10 * minute, 2, 2, today))
        // 31 minutes is past the wait, so the ad plays and a new cycle starts with one view.
        assertNull(messageAfter(now - 31 * minute, 2, 2, today))
        assertEquals(1, viewModel.pointInfo.value.viewCountInCycle)
        // 3 views today already meets the daily maximum of 3, so the day message shows even though
        // the cycle is empty.
        assertEquals(home.getString(R.string.claim_point_reach_max_day_views_message), messageAfter(now, 0, 3, today))
        // A counter dated another day no longer blocks, and the day's count starts again at one.
        assertNull(messageAfter(now, 0, 3, "01/01/2000"))
        assertEquals(1, viewModel.pointInfo.value.viewCountInDay)
    }
}
