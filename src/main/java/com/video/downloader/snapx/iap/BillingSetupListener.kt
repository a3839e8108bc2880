/*
 * Resumes the coroutine suspended in startConnection with whether billing setup succeeded, then
 * clears the lifecycle's connecting flag so waiting callers retry.
 */
package com.video.downloader.snapx.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.update
import kotlin.coroutines.resume

class BillingSetupListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val lifecycle: BillingClientLifecycle
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The isActive guard skips a continuation that was cancelled or already resumed, since a
        // second resume would throw.
        if (continuation.isActive) {
            continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        }
        lifecycle.connecting.update { false }
    }

    override fun onBillingServiceDisconnected() {
        if (continuation.isActive) {
            continuation.resume(false)
        }
        lifecycle.connecting.update { false }
    }
}
