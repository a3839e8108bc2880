/*
 * Looks up a product by id in the view model's billing data and emits billing flow parameters for
 * it to the model's refreshTrigger. Subscription-style product details are searched first. SKU
 * details are searched only when no product detail matches. If neither list holds the id, nothing
 * is emitted. A null list is treated as empty.
 */
package app.iap

import com.android.billingclient.api.BillingFlowParams
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel

class BuyProductCoroutine(
    private val model: IapViewModel,
    private val productId: String
) {
    suspend operator fun invoke() {
        val billingState = model.billingState
        val productDetails = billingState.billingDataSource.productDetails.value
            .orEmpty()
            .find { it.productId == productId }

        if (productDetails != null) {
            // Only the first subscription offer is used. A product with no subscription offers
            // gets an empty offer token.
            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken.orEmpty()
            val params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken)
                            .build()
                    )
                )
                .build()

            model.refreshTrigger.emit(params)
        } else {
            val skuDetails = billingState.billingDataSource.skuDetails.value
                .orEmpty()
                .find { it.sku == productId }

            if (skuDetails != null) {
                val params = BillingFlowParams.newBuilder()
                    .setSkuDetailsList(listOf(skuDetails))
                    .build()

                model.refreshTrigger.emit(params)
            }
        }
    }
}
