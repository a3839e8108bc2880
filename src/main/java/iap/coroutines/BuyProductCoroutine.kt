/*
 * Finds the first plan in the UI state whose productId matches, builds Play Billing flow
 * parameters for it and emits them on the view model's events flow. When the plan carries
 * ProductDetails, those are used with the plan's offer token. Otherwise the plan's SkuDetails are
 * used. If neither is found, nothing is emitted.
 */
package iap.coroutines

import com.android.billingclient.api.BillingFlowParams
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel

class BuyProductCoroutine(private val viewModel: IapViewModel, private val productId: String) {
    suspend operator fun invoke() {
        // Only the first plan with this productId is used, and later duplicates in the list are
        // ignored.
        val allPremiumPlan = viewModel.uiState.value.allPremiumPlans.firstOrNull { it -> it.productId == this.productId }
        val planProduct = allPremiumPlan?.product
        if (allPremiumPlan != null && planProduct != null) {
            // A missing offer token is passed as an empty string instead of skipping the call.
            val offerToken = allPremiumPlan.lazyProduct.value?.offerToken ?: ""
            val productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(planProduct)
                    .setOfferToken(offerToken)
                    .build()

            val flowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .build()
            viewModel.events.emit(flowParams)
        }
        else {
            // Fall back to the legacy SkuDetails of the matching plan
            viewModel.uiState.value.allPremiumPlans.let { plans ->
                plans.map { it.sku }.firstOrNull { it?.sku == this.productId }
            }?.let { skuDetails ->
                val flowParams =
                    BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()

                viewModel.events.emit(flowParams)
            }
        }
    }
}
