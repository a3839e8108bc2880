/*
 * Suspends until a product-details query returns an m_2, through a CompletableDeferred that either
 * a guard branch or the e_2 listener completes. When client.i() or client.p is false, the result
 * pairs a fixed f0_2 code with an empty list.
 */
package billing

import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.CompletableDeferred
import v9.i_2
import y4.f0_2
import y4.k_2
import y4.m_2
import y4.p0_2
import y4.q_2

suspend fun BillingClientLifecycle.queryProductDetailsByTypeCoroutine(useCaseParams: q_2): m_2 {
    val client = billingClient
    val deferred = CompletableDeferred<m_2>()
    val listener = y4.e_2(deferred)

    if (!client.i()) {
        deferred.complete(
            m_2(
                f0_2.l,
                ArrayList<k_2>()
            )
        )
    } else if (!client.p) {
        i_2.g("BillingClient", "Querying product details is not supported.")
        deferred.complete(
            m_2(
                f0_2.q,
                ArrayList<k_2>()
            )
        )
    } else {

        val result = client.m(
            y4.o0_2(client, useCaseParams, listener),
            30000L,
            p0_2(0, listener),
            client.k()
        )

        // Only on a null return is the deferred completed here, with client.l() and an empty list;
        // any other return leaves completion to the listener.
        if (result == null) {
            deferred.complete(
                m_2(
                    client.l(),
                    ArrayList<k_2>()
                )
            )
        }

    }

    return deferred.await()
}
