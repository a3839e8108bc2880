package app.billing.query

import com.video.downloader.snapx.iap.BillingClientLifecycle
import y4.t_2

/** Bản legacy: query giá subscription kiểu cũ (SkuDetails). */
suspend fun SubsSkuDetailsQuery(lifecycle: BillingClientLifecycle): t_2 {
    val skuList = lifecycle.remoteConfig.subsProductIds()
    // This uses the same subscription ids as SubsProductDetailsQuery.
    return lifecycle.querySkuDetails("subs", skuList)
}
