package repository

import app.premium2.PremiumPlan
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** The premium plans on sale: the store's products joined with the remote plan configs by id. */
class IapRepository(val billing: BillingClientLifecycle) {

    /** Waits for the billing client's first product list, then gives each product its plan config. */
    suspend fun getPremiumPlans(): List<PremiumPlan> {
        val details = billing.premiumPlans.filterNotNull().first()
        val configs = billing.remoteConfig.getPremiumPlans().orEmpty()
        return details.map { item ->
            if (item is ProductDetails) {
                PremiumPlan(configs.firstOrNull { it.productId == item.productId }, item, null, 0)
            } else {
                val sku = item as SkuDetails
                PremiumPlan(configs.firstOrNull { it.productId == sku.sku }, null, sku, 0)
            }
        }
    }
}
