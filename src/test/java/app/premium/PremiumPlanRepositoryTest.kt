/*
 * Checks how PremiumPlanRepository reads plans and ad switches from remote config. It covers the
 * default config file, a malformed plan list with every other key absent, and version rules
 * compared against the app's version. Each test loads its own config, and the @After hook restores
 * the default.
 */
package app.premium

import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PremiumPlanRepositoryTest {

    private val repository = PremiumPlanRepository(Gson())

    @After
    fun defaultConfig() = useRemoteConfig(null)

    @Test
    fun shippedConfigListsThePlansOfTheProductFile() {
        useRemoteConfig(null)
        assertEquals(listOf("premium_monthly", "premium_yearly", "premium_lifetime"), repository.premiumPlans.map { it.productId })
        // The plans are split by kind and keep the config's order: monthly and yearly are
        // subscriptions, and lifetime is an in-app product.
        assertEquals(listOf("premium_monthly", "premium_yearly"), repository.subscriptionProductIds)
        assertEquals(listOf("premium_lifetime"), repository.inAppProductIds)
        assertEquals("com.whatsapp,org.telegram.messenger", PremiumPlanRepository.getLinkShareApps())
    }

    @Test
    fun malformedPlanListFallsBackToNoPlansAndMissingKeysToDefaults() {
        // The plan list is a string holding cut-off JSON, so parsing it fails. The repository then
        // gives no plans and no product IDs instead of throwing.
        useRemoteConfig("""{"premium_plans": "[{\"product_id\": "}""")
        assertEquals(emptyList<Any>(), repository.premiumPlans)
        assertEquals(emptyList<Any>(), repository.inAppProductIds)
        assertNull(PremiumPlanRepository.getLinkShareApps())
        assertFalse(PremiumPlanRepository.isOpenAdsDisabledByVersion())
        assertFalse(PremiumPlanRepository.isAdsEnabledForVersion())
    }

    @Test
    fun versionRulesCompareTheAppVersion() {
        // The same rule gives opposite answers when its leading sign flips from > to <, which
        // shows the sign is read as a comparison and not as part of the version.
        useRemoteConfig("""{"version_off_open_ads": ">0.2.1", "version_enable_ads": "0.10.0", "type_show_open_ads": "OPEN"}""")
        assertTrue(PremiumPlanRepository.isOpenAdsDisabledByVersion())
        assertFalse(PremiumPlanRepository.isAdsEnabledForVersion())
        assertTrue(PremiumPlanRepository.isOpenAdsEnabledByType())
        useRemoteConfig("""{"version_off_open_ads": "<0.2.1", "version_enable_ads": "0.2.1"}""")
        assertFalse(PremiumPlanRepository.isOpenAdsDisabledByVersion())
        assertTrue(PremiumPlanRepository.isAdsEnabledForVersion())
    }
}
