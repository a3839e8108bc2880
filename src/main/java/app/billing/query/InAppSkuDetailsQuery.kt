package app.billing.query

import com.video.downloader.snapx.iap.BillingClientLifecycle
import y4.t_2

/** Bản legacy: query giá in-app kiểu cũ (SkuDetails). */
suspend fun InAppSkuDetailsQuery(lifecycle: BillingClientLifecycle): t_2 {
    val skuList = lifecycle.remoteConfig.inAppProductIds()
    // This uses the same in-app ids as InAppProductDetailsQuery.
    return lifecycle.querySkuDetails("inapp", skuList)
}
