/*
 * Runs the subs and inapp product-details queries concurrently, each with its ids from
 * remoteConfig, and flattens both result lists into one, treating a null b as empty.
 */
package billing

import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun BillingClientLifecycle.queryProductDetailsCoroutine() = coroutineScope {
    listOf(
        async { queryProductDetailsByType("subs", remoteConfig.subscriptionProductIds()) },
        async { queryProductDetailsByType("inapp", remoteConfig.inAppProductIds()) },
    ).awaitAll().map {
        it.b ?: emptyList()
    }.flatten()
}
