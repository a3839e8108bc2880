/*
 * Suspends until a purchases query for the given product type returns, yielding the b field of the
 * o_2 delivered through a CompletableDeferred. Guard failures call the f_2 listener itself with a
 * fixed code and v9.b_2.E, rather than completing the deferred directly.
 */
package billing

import android.text.TextUtils
import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.CompletableDeferred
import v9.i_2
import y4.a0_2
import y4.f0_2
import y4.o_2
import y4.x_2

/**
 * Get information about the purchases made by the user.
 */
suspend fun BillingClientLifecycle.queryPurchasesByTypeCoroutine(productTypeFilterType: String?) = run {
    // A null type throws here; an empty string passes this check and is rejected below.
    requireNotNull(productTypeFilterType) { "Product type must be set" }
    val client = billingClient
    val deferred = CompletableDeferred<o_2>()
    val listener = y4.f_2(deferred)

    if (!client.i()) {
        listener.a(f0_2.l, v9.b_2.E)
    } else {
        if (TextUtils.isEmpty(productTypeFilterType)) {
            i_2.g("BillingClient", "Please provide a valid product type.")
            listener.a(f0_2.g,
                v9.b_2.E
            )
        } else {
            if(client.m(
                    a0_2(client, productTypeFilterType, listener),
                    30000L,
                    x_2(0, listener),
                    client.k()
                ) == null
            ){
                listener.a(client.l(),
                    v9.b_2.E)
            }
        }
    }

    deferred.await().b
}
