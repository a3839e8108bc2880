package app.billing.query

import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.CompletableDeferred
import v9.i_2
import y4.e_2
import y4.f0_2
import y4.j_2
import y4.m_2
import y4.o0_2
import y4.p0_2
import y4.q_2

/**
 * Queries product details for [params] on the lifecycle's billing client and waits for the
 * result. Returns an empty result when there is no billing client.
 */
suspend fun ProductDetailsByTypeQuery(
    lifecycle: BillingClientLifecycle,
    params: q_2
): m_2 {
    // With no billing client, this returns an empty result at once instead of waiting.
    val billingClient = lifecycle.billingClient
        ?: return m_2(j_2(), emptyList())
    val deferred = CompletableDeferred<m_2>()
    val listener = e_2(deferred)
    // Each check that fails here completes the deferred directly, so the await below returns
    // without any listener call.
    if (!billingClient.D()) {
        deferred.complete(m_2(f0_2.l, mutableListOf()))
    } else if (!billingClient.P) {
        i_2.g("BillingClient", "Querying product details is not supported.")
        deferred.complete(m_2(f0_2.q, mutableListOf()))
    } else {
        val task = billingClient.G(
            o0_2(billingClient, params, listener),
            30_000L,
            p0_2(0, listener),
            billingClient.E()
        )
        // When G returns null, the deferred is completed here with F()'s value. Otherwise
        // completion is left to the listener.
        if (task == null) {
            deferred.complete(m_2(billingClient.F(), mutableListOf()))
        }
    }
    // This fallback covers a deferred that completed with null.
    return deferred.await() ?: m_2(j_2(), emptyList())
}
