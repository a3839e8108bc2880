/*
 * Checks the premium promotion dialog from start to purchase. The shipped config is used with the
 * update notice turned off, and the preferences are preset to three lifetime downloads with the
 * buy-pro popup already shown. Starting the main screen must then show the dialog with its plan
 * name, discounted price and original price, and the promotion counter must record one showing.
 * Tapping continue starts a purchase. Its user-cancelled result reaches the log through Timber,
 * and after that the dialog must no longer be added.
 */
package app.dialog

import androidx.datastore.preferences.core.edit
import app.datastore.PromotionCounterFetcher
import app.datastore.SnaptikDataStore
import app.premium.useRemoteConfig
import app.premium.useShippedConfigWith
import com.android.billingclient.api.BillingClient
import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.LoggedErrors
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromotePremiumDialogTest {

    @get:Rule
    val logged = LoggedErrors()

    @Before
    fun server() = AppRun.startServer()

    /**
     * The config is global, so it is put back to the default file after each test to keep one
     * test's changes out of the next.
     */
    @After
    fun defaultConfig() = useRemoteConfig(null)

    @Test
    fun thePromotionShowsByItsRuleCountsItselfAndBuysItsPlan() {
        // The shipped config's promotion (the lifetime plan at 50% off, after 3 downloads) with no update notice.
        useShippedConfigWith("notify_update_new_version" to JSONObject("""{"status": 0}"""))
        val store = AppRun.singletons.settingsStore.get()
        // runBlocking returns only after the edit is stored, so the main screen started next reads
        // three downloads.
        runBlocking {
            store.dataStore.edit {
                it[SnaptikDataStore.downloadedMediaCounterLifetime] = 3L
                it[SnaptikDataStore.isPopupBuyProShowed] = true
            }
        }
        val main = AppRun.startMain().get()
        assertTrue(AppRun.idleUntil { main.supportFragmentManager.findFragmentByTag("PromotePremiumDialogFragment") != null })
        AppRun.idle(500)
        val dialog = main.supportFragmentManager.findFragmentByTag("PromotePremiumDialogFragment") as PromotePremiumDialog
        assertEquals(listOf("Lifetime", "$39.99", "$80"), with(dialog.binding) {
            listOf(tvSubscriptionName.text, price.text, originalPrice.text).map { it.toString() }
        })
        assertEquals(1, runBlocking { PromotionCounterFetcher(store)() })

        dialog.binding.continueBtn.performClick()
        assertTrue(AppRun.idleUntil { logged.messages.any { it.startsWith("onPurchasesUpdated: ${BillingClient.BillingResponseCode.USER_CANCELED}") } })
        AppRun.idle(500)
        assertFalse(dialog.isAdded)
    }
}
