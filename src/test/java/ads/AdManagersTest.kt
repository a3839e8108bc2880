/*
 * Robolectric tests of the interstitial and rewarded ad managers, which share one tracker so its
 * shown flags can be checked. Each test loads an ad, idles the main looper so queued callbacks
 * run, then shows the ad and records every result the caller receives. The no-fill case sets a
 * system property before loading. It expects no stored ad, a cleared loading flag, false for the
 * interstitial caller and true for the rewarded one.
 */
package ads

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.datastore.SnaptikDataStore
import app.premium.PremiumPlanRepository
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.AppDispatchers

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdManagersTest {

    private val app = RuntimeEnvironment.getApplication()
    private val store = SnaptikDataStore(app, Gson())
    private val tracker = AppDispatchers()
    private val interstitials = InterstitialAdManager(app, store, PremiumPlanRepository(Gson()), tracker)
    private val rewarded = RewardedAdManager(app, store, PremiumPlanRepository(Gson()), tracker)
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val results = mutableListOf<Boolean?>()

    /**
     * Runs the tasks posted to the main looper; without it, the load and show callbacks would not
     * have run before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clears the no-fill property after every test so it does not carry into the next test in the
     * same JVM.
     */
    @After
    fun fill() {
        System.clearProperty("stubs.ads.nofill")
    }

    @Test
    fun interstitialIsLoadedShownDismissedAndReloaded() {
        interstitials.loadInterstitial(InterstitialAdManager.AdType.DOWNLOAD_VIDEO)
        idle()
        val ad = interstitials.fullScreenAds[InterstitialAdManager.AdType.DOWNLOAD_VIDEO]
        interstitials.showDownloadVideoAd(activity) { results += it }
        idle()
        assertEquals(listOf(true), results)
        assertTrue(tracker.interAdShown)
        // After dismissal a different ad object must be stored for the same slot, showing that a
        // reload replaced the one that was shown.
        val next = interstitials.fullScreenAds[InterstitialAdManager.AdType.DOWNLOAD_VIDEO]
        assertTrue(next != null && next !== ad)
    }

    @Test
    fun rewardedAdPassesItsRewardBack() {
        rewarded.loadRewardedAd(RewardedAdManager.RewardedAdType.DOWNLOAD_VIDEOS)
        idle()
        rewarded.showRewardedAd(activity, RewardedAdManager.RewardedAdType.DOWNLOAD_VIDEOS) { results += it }
        idle()
        assertEquals(listOf(true), results)
        assertTrue(tracker.videoAdShown)
        assertNotNull(rewarded.rewardedAds[RewardedAdManager.RewardedAdType.DOWNLOAD_VIDEOS])
    }

    @Test
    fun withNoFillTheInterstitialCallerHearsFalseAndTheRewardedCallerGoesOn() {
        System.setProperty("stubs.ads.nofill", "true")
        interstitials.loadInterstitial(InterstitialAdManager.AdType.EXIT_PLAYER)
        rewarded.loadRewardedAd(RewardedAdManager.RewardedAdType.LIMIT_DOWNLOAD_VIDEOS)
        idle()
        assertNull(interstitials.fullScreenAds[InterstitialAdManager.AdType.EXIT_PLAYER])
        assertFalse(interstitials.loadingFlags[InterstitialAdManager.AdType.EXIT_PLAYER]!!)
        interstitials.showAd(InterstitialAdManager.AdType.EXIT_PLAYER, activity) { results += it }
        rewarded.showRewardedAd(activity, RewardedAdManager.RewardedAdType.LIMIT_DOWNLOAD_VIDEOS) { results += it }
        // No idle() runs before this check, so both show calls must answer their callers at once
        // when no ad is available.
        assertEquals(listOf(false, true), results)
        assertFalse(tracker.interAdShown || tracker.videoAdShown)
    }
}
