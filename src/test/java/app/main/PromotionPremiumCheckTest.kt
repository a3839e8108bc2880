/*
 * Checks, one condition at a time, which popup a newly built main view model settles on for the
 * premium promotion. popup merges the promotion changes and the update status into the shipped
 * config and resets the preferences to a qualifying case. It then builds the view model from its
 * use case, the store and the repositories, waits for the update notice, connects billing so that
 * the plans load, and reads the popup state. The first case is the qualifying baseline. The second
 * shows that is_view_popup_pro false drops the need for the buy-pro popup to have been shown. Each
 * later case changes one input and expects NOTHING.
 */
package app.main

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.datastore.SnaptikDataStore
import app.di.ViewModelComponent
import app.premium.useRemoteConfig
import app.premium.useShippedConfigWith
import app.ui.common.DispatcherProvider
import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.iap.BillingClientLifecycle
import com.video.downloader.snapx.ui.MainViewModel
import com.video.downloader.snapx.ui.MainViewModel.PopupType.NOTHING
import com.video.downloader.snapx.ui.MainViewModel.PopupType.PROMOTION
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.IapRepository
import usecase.GetUpdateAppInfoUseCase

@RunWith(RobolectricTestRunner::class)
class PromotionPremiumCheckTest {

    @Before
    fun server() = AppRun.startServer()

    @After
    fun defaultConfig() = useRemoteConfig(null)

    /**
     * The popup a new main view model sets once its update notice and then the plans have loaded:
     * 3 downloads, the buy-pro popup already shown, and [prefs] on top; [promotion] changes the
     * shipped config's promotion, [updateStatus] is the update notice's status.
     */
    private fun popup(promotion: String = "{}", updateStatus: Int = 0, prefs: (MutablePreferences) -> Unit = {}): MainViewModel.PopupType {
        val config = JSONObject("""{"status": 1, "is_view_popup_pro": true, "number_download_show_discount_pro": 3,
            "number_show_discount": 2, "id_pro": "premium_lifetime"}""")
        // Each key given in promotion overwrites the same key of the base config, so a case names
        // only what it changes; {"status": 0} turns the promotion off and keeps the other four
        // fields.
        JSONObject(promotion).let { changes -> changes.keys().forEach { config.put(it, changes.get(it)) } }
        useShippedConfigWith("promotion_premium_new" to config, "notify_update_new_version" to JSONObject("""{"status": $updateStatus}"""))
        val components = AppRun.singletons
        val store = components.settingsStore.get()
        runBlocking {
            store.dataStore.edit {
                // clear() removes what the previous call wrote, such as isPurchased, so every case
                // starts from the same preferences.
                it.clear()
                it[SnaptikDataStore.downloadedMediaCounterLifetime] = 3L
                it[SnaptikDataStore.isPopupBuyProShowed] = true
                prefs(it)
            }
        }
        val billing = BillingClientLifecycle(RuntimeEnvironment.getApplication(), components.dataRepository.get(), DispatcherProvider())
        val viewModel = MainViewModel(GetUpdateAppInfoUseCase(DispatcherProvider(), ViewModelComponent(components, null).createMediaRepository()),
            store, components.dataRepository.get(), IapRepository(billing))
        // Billing is connected only after updateAppInfo is set, and AppRun.connect then blocks
        // until the plans arrive. The extra 300 ms lets the popup state settle before it is read.
        assertTrue(AppRun.idleUntil { viewModel.updateAppInfo != null })
        AppRun.connect(billing)
        AppRun.idle(300)
        return viewModel.popupState.value
    }

    @Test
    fun thePromotionShowsOnlyWhenEveryConditionHolds() {
        assertEquals(PROMOTION, popup())
        assertEquals(PROMOTION, popup("""{"is_view_popup_pro": false}""") { it[SnaptikDataStore.isPopupBuyProShowed] = false })
        assertEquals(NOTHING, popup { it[SnaptikDataStore.isPopupBuyProShowed] = false })
        assertEquals(NOTHING, popup { it[SnaptikDataStore.downloadedMediaCounterLifetime] = 2L })
        assertEquals(NOTHING, popup { it[SnaptikDataStore.showPromotionPremiumPopupCounter] = 2 })
        assertEquals(NOTHING, popup { it[SnaptikDataStore.isPurchased] = true })
        assertEquals(NOTHING, popup("""{"id_pro": "premium_weekly"}"""))
        assertEquals(NOTHING, popup("""{"status": 0}"""))
        assertEquals(NOTHING, popup(updateStatus = 2))
    }
}
