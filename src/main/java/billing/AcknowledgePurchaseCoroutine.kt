/*
 * Wraps a callback-based acknowledge request in a CompletableDeferred so the caller can suspend on
 * it, and returns true only when the completed result's a field is 0. Each failed precondition
 * completes the deferred directly; otherwise the listener built around the deferred completes it.
 */
package billing

import android.text.TextUtils
import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.CompletableDeferred
import v9.i_2
import y4.f0_2
import y4.q0_2
import y4.r0_2

suspend fun BillingClientLifecycle.acknowledgePurchaseCoroutine(purchaseToken: String?): Boolean {
    // A null token throws IllegalArgumentException before the client is touched.
    requireNotNull(purchaseToken) { "Purchase token must be set" }
    val acknowledgePurchaseParams = y4.a_2()
    acknowledgePurchaseParams.a = purchaseToken
    val client = billingClient
    val deferred = CompletableDeferred<y4.j_2>()
    val listener = y4.d_2(deferred)
    if (!client.i()) {
        deferred.complete(f0_2.l)
    } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
        i_2.g("BillingClient", "Please provide a valid purchase token.")
        deferred.complete(f0_2.i)
    } else if (!client.k) {
        deferred.complete(f0_2.b)
    } else if (client.m(q0_2(client, acknowledgePurchaseParams, listener), 30000L, r0_2(0, listener), client.k()) == null) {
        deferred.complete(client.l())
    }
    // Response code 0 means the purchase was acknowledged.
    return deferred.await().a == 0
}
