/*
 * Builds one plan per product the store returns, subscription products first and then in-app ones;
 * configs with no matching product are dropped, and a product without a matching config gets a
 * null config.
 */
package app.billing.query

import app.premium2.PremiumPlan
import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Gọi [SubsProductDetailsQuery] và [InAppProductDetailsQuery]
 * chạy song song (async/awaitAll), rồi ghép mỗi product với config cùng productId.
 */
suspend fun CoroutineScope.ProductDetailsQuery(
    lifecycle: BillingClientLifecycle,
    configs: List<com.video.downloader.snapx.domain.model.PremiumPlanConfig>
): List<PremiumPlan> {
    val results = awaitAll(
        async { SubsProductDetailsQuery(lifecycle) },
        async { InAppProductDetailsQuery(lifecycle) }
    )
    // A null product list from either query counts as empty, so one failed query still yields the
    // other query's plans.
    val productDetailsList = results
        .map { it.b ?: emptyList() }
        .flatten()

    return productDetailsList.map { details ->
        val firebase = configs.firstOrNull { it.productId == details.c }
        PremiumPlan(firebase, productDetails = details)
    }
}
