/*
 * Turns the billing client's callback-based purchase query into a suspending call: every branch
 * hands a result to the listener built on the deferred, either at once or through the task from G,
 * and the function then awaits that deferred.
 */
package app.billing.query

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.CompletableDeferred
import v9.b_2
import v9.i_2
import y4.a0_2
import y4.f0_2
import y4.f_2
import y4.o_2
import y4.x_2

/**
 * Queries the purchases of [productType] on the lifecycle's billing client. Returns the list
 * only when the response code is OK, otherwise null.
 */
suspend fun PurchasesByTypeQuery(
    lifecycle: BillingClientLifecycle,
    productType: String?
): List<Purchase>? {
    if (productType == null) {
        throw IllegalArgumentException("Product type must be set")
    }
    val billingClient = lifecycle.billingClient ?: return null
    val deferred = CompletableDeferred<o_2>()
    val listener = f_2(deferred)
    if (!billingClient.D()) {
        listener.a(f0_2.l, b_2.E)
    } else if (TextUtils.isEmpty(productType)) {
        i_2.g("BillingClient", "Please provide a valid product type.")
        listener.a(f0_2.g, b_2.E)
    } else {
        val task = billingClient.G(
            a0_2(billingClient, productType, listener),
            30_000L,
            x_2(0, listener),
            billingClient.E()
        )
        // A null task from G means the listener gets F()'s result directly instead of waiting on a
        // task.
        if (task == null) {
            listener.a(billingClient.F(), b_2.E)
        }
    }
    val res = deferred.await() ?: return null
    // Only code 0 with a non-null list returns purchases; other codes give null rather than an
    // empty list.
    return if (res.b != null && res.a.a == 0) res.b else null
}
