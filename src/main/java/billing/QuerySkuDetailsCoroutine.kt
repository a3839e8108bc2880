/*
 * Runs the subs and inapp SKU-details queries in parallel inside one coroutineScope, so a failure
 * in either cancels the other, then merges their b lists, using an empty list for null.
 */
package billing

import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun BillingClientLifecycle.querySkuDetailsCoroutine() = coroutineScope {
    listOf(
        async {
            querySkuDetailsAsync("subs", remoteConfig.subscriptionProductIds())
        },
        async {
            querySkuDetailsAsync("inapp", remoteConfig.inAppProductIds())
        }
    ).awaitAll().let { results ->
        results.map { result ->
            result.b ?: emptyList()
        }.flatten()
    }
}
