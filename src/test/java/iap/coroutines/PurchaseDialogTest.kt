/*
 * Exercises the pro purchase flow. Home's toolbar item opens the purchase dialog, whose plan rows
 * come from remote config and the billing client. A purchase result fed into the activity's
 * billing lifecycle then decides whether the app turns pro. LoggedErrors collects log messages, so
 * the first test can wait for the billing callback's log line; remote config is reset after every
 * test. The last test builds a billing lifecycle and IapViewModel directly to check which plans
 * are shown, in what order, and which one is preselected.
 */
package iap.coroutines

import android.view.View
import app.premium.useRemoteConfig
import app.premium.useShippedConfigWith
import app.ui.common.DispatcherProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.LoggedErrors
import com.video.downloader.snapx.iap.BillingClientLifecycle
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import com.video.downloader.snapx.ui.home.HomeFragment
import com.video.downloader.snapx.views
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.IapRepository

@RunWith(RobolectricTestRunner::class)
class PurchaseDialogTest {

    @get:Rule
    val logged = LoggedErrors()

    @Before
    fun server() = AppRun.startServer()

    @After
    fun defaultConfig() = useRemoteConfig(null)

    /** Home's toolbar "buy pro" item and the purchase dialog it opens. */
    private fun openPurchaseDialog(home: HomeFragment): PlayerSettingsFragment {
        // The menu action is triggered by its id rather than by clicking a view. The dialog is
        // then looked up by its tag in home's child fragment manager.
        home.binding.toolbar.menu.performIdentifierAction(R.id.buy_pro, 0)
        AppRun.idle(500)
        return home.childFragmentManager.findFragmentByTag("IapDialogFragment") as PlayerSettingsFragment
    }

    /**
     * single() fails the test if the activity holds no HomeFragment, or more than one.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    @Test
    fun theDialogListsThePlansOneUnderAnotherAndAPurchaseEndsUnpaid() {
        val main = AppRun.startMain().get()
        val dialog = openPurchaseDialog(home(main))
        val plans = dialog.binding!!.plans
        // Plans load asynchronously, so the test waits for three child rows before reading them.
        assertTrue(AppRun.idleUntil { plans.childCount == 3 })
        val rows = plans.views<PremiumItemView>()
        assertEquals(listOf("Yearly", "Monthly", "Lifetime"), rows.map { it.binding.tvSubscriptionName.text.toString() })
        // zipWithNext pairs each row with the next one. Every row's bottom must be at or above the
        // next row's top, which holds only when the rows stack vertically.
        assertTrue(rows.zipWithNext().all { (above, below) -> above.bottom <= below.top })
        assertEquals("3 days free, then $2.99/month", rows[1].binding.subscriptionPrice.text.toString())
        // Only the first row, Yearly, shows the promoted badge.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), rows.map { it.binding.tvPromoted.visibility })

        rows[1].performClick()
        AppRun.idle(500)
        assertEquals(main.getString(R.string.premium_plan_subscribe_button_with_trial), dialog.binding!!.continueButton.text)
        dialog.binding!!.continueButton.performClick()
        // The purchase must end in USER_CANCELED. After that the dialog stays visible and the app
        // stays non-pro.
        assertTrue(AppRun.idleUntil { logged.messages.any { it.startsWith("onPurchasesUpdated: ${BillingClient.BillingResponseCode.USER_CANCELED}") } })
        AppRun.idle(500)
        assertTrue(dialog.isVisible)
        assertFalse(AppRun.singletons.settingsStore.get().isProUser())
    }

    @Test
    fun aPaidPurchaseTurnsTheAppPro() {
        val main = AppRun.startMain().get()
        val home = home(main)
        val dialog = openPurchaseDialog(home)
        val paid = Purchase("""{"productId": "premium_yearly", "purchaseToken": "token-1", "purchaseState": 1, "acknowledged": true}""", "signature")
        // Hands a purchase straight to the billing lifecycle's listener with an OK result. The
        // toolbar title switching to the pro app name shows that the app became pro.
        main.billingClientLifecycle.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(paid))
        assertTrue(AppRun.idleUntil { home.binding.toolbar.title == main.getString(R.string.app_name_pro) })
        assertFalse(home.binding.toolbar.menu.findItem(R.id.buy_pro).isVisible)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun shownPlansGoByIndexAndTheBestOneIsPreselected() {
        fun plansOf(config: String): IapViewModel.UiState {
            // Each call replaces premium_plans in the shipped config, then builds a new billing
            // lifecycle and view model so the new list is read from scratch.
            useShippedConfigWith("premium_plans" to JSONArray(config))
            val billing = BillingClientLifecycle(RuntimeEnvironment.getApplication(), AppRun.singletons.dataRepository.get(), DispatcherProvider())
            AppRun.connect(billing)
            val viewModel = IapViewModel(IapRepository(billing), AppRun.singletons.settingsStore.get())
            assertTrue(AppRun.idleUntil { viewModel.uiState.value.allPremiumPlans.isNotEmpty() })
            return viewModel.uiState.value
        }
        // Worked case: lifetime has show false and drops out. Yearly, index 1, comes before
        // monthly, index 2. Monthly is preselected because it is marked is_best, even though it is
        // listed second.
        val withBest = plansOf("""[{"product_id": "premium_monthly", "is_best": true, "show": true, "index": 2},
            {"product_id": "premium_yearly", "show": true, "index": 1}, {"product_id": "premium_lifetime", "show": false, "index": 0}]""")
        assertEquals(listOf("premium_yearly", "premium_monthly"), withBest.visiblePremiumPlans.map { it.productId })
        assertEquals("premium_monthly", withBest.selectedPremiumPlan?.productId)

        // With no is_best and every plan shown, lifetime, which has no index, is expected first
        // and is preselected.
        val noBest = plansOf("""[{"product_id": "premium_monthly", "show": true, "index": 2},
            {"product_id": "premium_yearly", "show": true, "index": 1}, {"product_id": "premium_lifetime", "show": true}]""")
        assertEquals(listOf("premium_lifetime", "premium_yearly", "premium_monthly"), noBest.visiblePremiumPlans.map { it.productId })
        assertEquals("premium_lifetime", noBest.selectedPremiumPlan?.productId)
    }
}
