package app.billing.query

import com.video.downloader.snapx.iap.BillingClientLifecycle
import y4.m_2

/** Query giá cho các product **in-app** (mua 1 lần). */
suspend fun InAppProductDetailsQuery(lifecycle: BillingClientLifecycle): m_2 {
    val skuList = lifecycle.remoteConfig.inAppProductIds()
    // In-app ids go with "inapp", never with the "subs" type.
    return lifecycle.queryProductDetails("inapp", skuList)
}
