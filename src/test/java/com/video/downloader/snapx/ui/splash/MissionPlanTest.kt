/*
 * Checks the referral mission plan that the splash screen reads. Before each test the device gets
 * a fresh random ANDROID_ID, so the local test server has no referrals for it. The first test
 * registers a friend's install through the mission manager and expects the splash to make the app
 * pro with a week plan. The second test replaces the referral service with a scripted one and
 * calls the splash view model's checkReferrer directly with varying referral counts, plan names
 * and start dates. After each call it reads the stored in-plan preference.
 */
package com.video.downloader.snapx.ui.splash

import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import api.ReferrerService
import app.datastore.SnaptikDataStore
import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.SnaptikApplication
import com.video.downloader.snapx.data.remote.response.ReferrerResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class MissionPlanTest {

    private val app = RuntimeEnvironment.getApplication() as SnaptikApplication
    /**
     * Random for each test instance, so referrals registered under one device id are never seen by
     * another test.
     */
    private val device = "device-" + UUID.randomUUID()

    @Before
    fun start() {
        AppRun.startServer()
        // a device the server has no referrals for
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
    }

    @Test
    fun aFriendsInstallGivesTheWeekPlanAtTheSplashAndTheAppIsPro() {
        // The friend's token and the install referrer string both embed this device id.
        // Registration must report success before the splash starts, or there is nothing for the
        // pro check to find.
        assertTrue(runBlocking { app.missionManager.registerReferrerToken("friend-of-$device", app.packageName, "share_user_vip_$device") })
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        assertTrue(AppRun.idleUntil { AppRun.singletons.settingsStore.get().isProUser() })
        assertEquals("week", runBlocking { AppRun.singletons.createMissionRepository().getReferrer(device).vip })
    }

    @Test
    fun thePlanFollowsTheReferralCountAndHoldsForItsPeriod() {
        val synced = mutableListOf<String>()
        // Mutable so inPlan can change what the scripted getReferrer returns between calls. synced
        // records, in order, every plan passed to syncMission.
        var answer = ReferrerResponse(0, null, null)
        // the referral service answering what the server stand-in can't: a plan that started days ago
        AppRun.singletons.referrerService = Provider {
            object : ReferrerService {
                override suspend fun getReferrer(referrer: String) = answer
                override suspend fun syncMission(referrer: String, plan: String) { synced += plan }
                override suspend fun registerReferrer(token: String, packageName: String, installReferrer: String?) = Response.success(Unit)
            }
        }
        val splash = ViewModelProvider(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())[SplashScreenViewModel::class.java]
        AppRun.idle(500)
        fun inPlan(referrals: Int, vip: String?, daysAgo: Int): Boolean? {
            // The start date is now minus daysAgo times 86,400,000 ms, formatted yyyy-MM-dd. For
            // example, daysAgo 9 gives the calendar date nine days back.
            answer = ReferrerResponse(referrals, vip, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(Date().time - daysAgo * 86_400_000L)))
            runBlocking { splash.checkReferrer(device) }
            return AppRun.pref(SnaptikDataStore.isInAMissionPlan)
        }
        // Expected cases, traced in order: 2 referrals at 7 days is in plan; WEEK at 9 days is
        // out; 4 referrals at 30 days is in; month at 32 days is out; 5 and then 0 referrals at
        // 400 days are both in. Exactly week, month and lifetime get synced, in that order.
        assertEquals(true, inPlan(2, null, 7))
        assertEquals(false, inPlan(1, "WEEK", 9))
        assertEquals(true, inPlan(4, null, 30))
        assertEquals(false, inPlan(3, "month", 32))
        assertEquals(true, inPlan(5, null, 400))
        assertEquals(true, inPlan(0, null, 400))
        assertEquals(listOf("week", "month", "lifetime"), synced)
    }
}
