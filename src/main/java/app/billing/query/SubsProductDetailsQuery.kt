package app.billing.query

import com.video.downloader.snapx.iap.BillingClientLifecycle
import y4.m_2

/** Query giá cho các product **subscription** (gói thuê bao có gia hạn). */
suspend fun SubsProductDetailsQuery(lifecycle: BillingClientLifecycle): m_2 {
    val skuList = lifecycle.remoteConfig.subsProductIds()
    // Subscription ids must go with "subs"; in-app ids use "inapp".
    return lifecycle.queryProductDetails("subs", skuList)
}
