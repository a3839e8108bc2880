// Stand-in for Play Billing's ProductDetails, made from one product of the store's configuration
// (productId, type, title, price, priceMicros, currency, billingPeriod, trial). A subscription with a trial has
// two offers, the trial offer first and the base plan last, as the store lists them.
package com.android.billingclient.api

import org.json.JSONObject

class ProductDetails internal constructor(json: JSONObject) {
    val productId: String = json.getString("productId")
    val productType: String = json.getString("type")
    val title: String = json.optString("title")
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?

    init {
        val paid = PricingPhase(json.getString("price"), json.getLong("priceMicros"), json.optString("billingPeriod"))
        if (productType == BillingClient.ProductType.INAPP) {
            oneTimePurchaseOfferDetails = OneTimePurchaseOfferDetails(paid.formattedPrice, paid.priceAmountMicros, json.optString("currency"))
            subscriptionOfferDetails = null
        } else {
            oneTimePurchaseOfferDetails = null
            val base = SubscriptionOfferDetails("$productId-base", PricingPhases(listOf(paid)))
            val trial = json.optString("trial")
            subscriptionOfferDetails = if (trial.isEmpty()) listOf(base) else listOf(
                SubscriptionOfferDetails("$productId-trial", PricingPhases(listOf(PricingPhase("Free", 0, trial), paid))),
                base
            )
        }
    }

    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)

    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(val formattedPrice: String, val priceAmountMicros: Long, val billingPeriod: String)

    override fun toString() = "ProductDetails(productId=$productId, productType=$productType)"
}
