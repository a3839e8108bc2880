/*
 * Does the same merge as the product-details path, for SkuDetails: subscription and in-app queries
 * run concurrently, null lists count as empty, and each item gets the first config matching its
 * productId or null.
 */
package app.billing.query

import app.premium2.PremiumPlan
import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Bản legacy: gộp SkuDetails của subs và in-app, ghép với config cùng productId. */
suspend fun CoroutineScope.SkuDetailsQuery(
    lifecycle: BillingClientLifecycle,
    configs: List<com.video.downloader.snapx.domain.model.PremiumPlanConfig>
): List<PremiumPlan> {
    val results = awaitAll(
        async { SubsSkuDetailsQuery(lifecycle) },
        async { InAppSkuDetailsQuery(lifecycle) }
    )
    val skuDetailsList = results
        .map { it.b ?: emptyList() }
        .flatten()

    // Matching reads the productId field from each item's b JSON object.
    return skuDetailsList.map { details ->
        val firebase = configs.firstOrNull { it.productId == details.b.optString("productId") }
        PremiumPlan(firebase, skuDetails = details)
    }
}
