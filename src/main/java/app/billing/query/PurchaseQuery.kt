package app.billing.query

import com.video.downloader.snapx.iap.BillingClientLifecycle

/** Chạy [BillingClientLifecycle.startConnection] rồi trả về Unit. */
suspend fun PurchaseQuery(lifecycle: BillingClientLifecycle) {
    // This returns nothing: callers get no purchases or status from this call.
    lifecycle.startConnection()
}
