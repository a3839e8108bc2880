// Stand-in for Play Billing's legacy SkuDetails: the fields of its original JSON.
package com.android.billingclient.api

import org.json.JSONObject

class SkuDetails(val originalJson: String) {
    private val json = JSONObject(originalJson)
    val sku: String get() = json.optString("productId")
    val title: String get() = json.optString("title")
    val price: String get() = json.optString("price")
    val priceAmountMicros: Long get() = json.optLong("price_amount_micros")
    val subscriptionPeriod: String get() = json.optString("subscriptionPeriod")
    val freeTrialPeriod: String get() = json.optString("freeTrialPeriod")

    override fun equals(other: Any?) = other is SkuDetails && other.originalJson == originalJson
    override fun hashCode() = originalJson.hashCode()
    override fun toString() = "SkuDetails: $originalJson"

    internal companion object {
        /**
         * Absent from the real class: renames a store product's fields to the keys the getters
         * read, so priceMicros becomes price_amount_micros.
         */
        fun fromStoreProduct(product: JSONObject) = SkuDetails(
            JSONObject()
                .put("productId", product.getString("productId"))
                .put("type", product.getString("type"))
                .put("title", product.optString("title"))
                .put("price", product.getString("price"))
                .put("price_amount_micros", product.getLong("priceMicros"))
                .put("subscriptionPeriod", product.optString("billingPeriod"))
                .put("freeTrialPeriod", product.optString("trial"))
                .toString()
        )
    }
}
