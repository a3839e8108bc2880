// Stand-in for the Play Billing library (the Play service behind it can't be had here): it connects,
// answers product details from the product file that -Dstubs.billing.products=<file> names (default
// stubs/billing-products.json, found from the working directory: the store's configuration), answers
// no purchases, and a purchase flow ends unpaid (USER_CANCELED). Nothing here makes a purchase paid.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import org.json.JSONArray
import java.io.File

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    var connectionState = ConnectionState.DISCONNECTED
        private set

    val isReady: Boolean
        get() = connectionState == ConnectionState.CONNECTED

    /**
     * Setup ends at once, in this call, with OK; the real client binds to Play and answers later.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        connectionState = ConnectionState.CONNECTED
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    fun endConnection() {
        connectionState = ConnectionState.CLOSED
    }

    /**
     * The feature name is ignored, so all features count as supported, unlike the real client.
     */
    fun isFeatureSupported(feature: String): BillingResult =
        result(if (isReady) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED)

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        return result(BillingResponseCode.OK)
    }

    internal fun queryPurchases(params: QueryPurchasesParams): PurchasesResult =
        PurchasesResult(readyResult(), emptyList())

    internal fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        if (!isReady) return ProductDetailsResult(readyResult(), emptyList())
        val wanted = params.productList.map { it.productId to it.productType }.toSet()
        val found = storeProducts().filter { (it.getString("productId") to it.getString("type")) in wanted }
        return ProductDetailsResult(readyResult(), found.map { ProductDetails(it) })
    }

    internal fun querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
        if (!isReady) return SkuDetailsResult(readyResult(), emptyList())
        val found = storeProducts().filter { it.getString("type") == params.type && it.getString("productId") in params.skusList }
        return SkuDetailsResult(readyResult(), found.map { SkuDetails.fromStoreProduct(it) })
    }

    /**
     * The token is never checked or sent, unlike the real client; the connection state alone
     * decides.
     */
    internal fun acknowledge(params: AcknowledgePurchaseParams): BillingResult = readyResult()

    private fun readyResult() = result(if (isReady) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED)

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    private fun storeProducts() = File(System.getProperty("stubs.billing.products") ?: "stubs/billing-products.json")
        .let { if (it.isFile) JSONArray(it.readText()) else JSONArray() }
        .let { array -> (0 until array.length()).map { array.getJSONObject(it) } }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        /**
         * A no-op that build() never requires, unlike the real builder, which throws without it.
         */
        fun enablePendingPurchases() = this

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun build() = BillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ConnectionState {
        const val DISCONNECTED = 0
        const val CONNECTED = 2
        const val CLOSED = 3
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object FeatureType {
        const val PRODUCT_DETAILS = "fff"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}
