/*
 * Checks native-ad loading under a plain Application rather than the app's own class. A screen
 * controller loads its ad once it joins an activity's lifecycle, and the list view model binds
 * that ad into an ad view. The home controller must give no ad when the property stubs.ads.nofill
 * is set or when remote config limits ads by version. System properties and remote-config
 * overrides outlive a test, so reset clears both after each one.
 */
package com.video.downloader.snapx.ads

import ads.NativeAdViewModel
import ads.NativeAdWrapper
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.datastore.SnaptikDataStore
import app.premium.PremiumPlanRepository
import app.premium.useRemoteConfig
import com.google.gson.Gson
import com.lyft.kronos.AndroidClockFactory
import com.snaptik.tt.downloader.nologo.nowatermark.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class NativeAdsControllerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val store = SnaptikDataStore(app, Gson())
    /**
     * Used by the second test; JUnit makes a fresh test instance, and so a fresh controller, for
     * each test.
     */
    private val home = HomeAppNativeAdsController(app, store, PremiumPlanRepository(Gson()), AppDispatchers())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun reset() {
        System.clearProperty("stubs.ads.nofill")
        useRemoteConfig(null)
    }

    @Test
    fun screenControllerLoadsItsAdOnCreateAndTheListModelShowsIt() {
        val controller = NativeAdsController(app, store, PremiumPlanRepository(Gson()), AndroidClockFactory.createKronosClock(app))
        // An observer added to an activity that is already set up receives the lifecycle events it
        // missed, so the controller sees ON_CREATE and starts its load.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().lifecycle.addObserver(controller)
        idle()
        val ad = controller.nativeAdState.value!!
        val view = SnaptikNativeAdView(app, null)
        // Binding through the list view model, not the controller, checks that the ad reaches the
        // view's headline field.
        NativeAdViewModel().apply { nativeAdWrapper = NativeAdWrapper(ad) }.bind(view)
        assertEquals(ad.headline, view.findViewById<TextView>(R.id.ad_headline)!!.text.toString())
    }

    @Test
    fun noAdWithNoFillOrWhenAdsAreOffForThisVersion() {
        // With this property set, the load must end with the state left null.
        System.setProperty("stubs.ads.nofill", "true")
        home.loadAd()
        idle()
        assertNull(home.nativeAdState.value)
        System.clearProperty("stubs.ads.nofill")
        // After the no-fill property is cleared, this version_enable_ads value alone must still
        // keep the state null.
        useRemoteConfig("""{"version_enable_ads": "0.2.1"}""")
        home.loadAd()
        idle()
        assertNull(home.nativeAdState.value)
    }
}
