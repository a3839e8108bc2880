/*
 * Wraps a Play Billing client in a lifecycle observer and publishes billing state through
 * StateFlows. On onCreate it builds the client and connects, then loads plan details and the
 * user's purchases in parallel. Purchases come either from queries or from the onPurchasesUpdated
 * callback, and both paths go through processPurchases, which acknowledges pending ones before
 * publishing the list. Connection attempts are serialized through the connecting flag, which
 * BillingSetupListener clears when setup ends. Plan ids come from the repository and are resolved
 * through the product-details API when the device supports it, or through the SKU-details API
 * otherwise.
 */
package com.video.downloader.snapx.iap

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import app.premium.PremiumPlanRepository
import app.ui.common.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.resume

class BillingClientLifecycle(
    private val context: Context,
    val remoteConfig: PremiumPlanRepository,
    private val dispatcherProvider: DispatcherProvider
) : DefaultLifecycleObserver, PurchasesUpdatedListener {

    /**
     * Null until initBillingClient first runs; it is rebuilt only when the current client is in
     * the CLOSED state.
     */
    private var billingClient: BillingClient? = null
    /**
     * SupervisorJob keeps one failed launched job from cancelling the others, and nothing here
     * cancels this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Null until a purchase list is first published, so fetchPurchases can wait for real data.
     */
    val purchases = MutableStateFlow<List<Purchase>?>(null)

    /**
     * Set true in processPurchases while any purchase in the batch is unacknowledged, and reset
     * before the list is published.
     */
    private val acknowledging = MutableStateFlow(false)

    /**
     * Holds ProductDetails or SkuDetails depending on the API syncPremiumPlans used, hence
     * List<Any>. It is null before the first sync and empty when the repository returns no plans.
     */
    val premiumPlans = MutableStateFlow<List<Any>?>(null)

    /**
     * True from the moment startConnection hands off to the client until BillingSetupListener
     * reports back; later callers wait on it instead of starting a second connection.
     */
    val connecting = MutableStateFlow(false)

    private fun initBillingClient() {
        val client = billingClient
        if (client == null || client.connectionState == BillingClient.ConnectionState.CLOSED) {
            billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this@BillingClientLifecycle)
                .build()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The connection is awaited in the owner's scope, but the loads run in the class scope, so
        // they are not cancelled with the owner. They start only after a successful connection.
        owner.lifecycleScope.launch {
            initBillingClient()
            if (startConnection()) {
                scope.launch { syncPremiumPlans() }
                scope.launch { refreshPurchases() }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // Only OK results are processed; any other code, such as a user cancel, is only logged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchases(list)
        } else {
            Timber.e(
                Throwable(
                    "onPurchasesUpdated: " + billingResult.responseCode + " -- " + billingResult.debugMessage
                )
            )
        }
    }

    /**
     * Connects, re-queries both product types, then returns the first non-null value of purchases,
     * suspending until a list has been published.
     */
    suspend fun fetchPurchases(): List<Purchase> {
        startConnection()
        refreshPurchases()
        return purchases.filterNotNull().first()
    }

    val isReady: Boolean
        get() = billingClient?.isReady == true

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        // When not ready, no flow is shown and the caller is not told; plans are re-synced in the
        // background instead.
        if (!isReady) {
            Timber.e(Throwable("launchBillingFlow: BillingClient is not ready"))
            scope.launch { syncPremiumPlans() }
            return
        }

        billingClient?.launchBillingFlow(activity, params)
    }

    private fun processPurchases(purchasesList: List<Purchase>?) {
        // List equality compares each Purchase, so a repeat of the published list is skipped and
        // nothing is acknowledged twice.
        if (purchasesList != null && purchasesList != purchases.value) {
            scope.launch {
                var acknowledged = false
                acknowledging.value = purchasesList.any { !it.isAcknowledged }

                // Acknowledges one at a time; a purchase whose acknowledgement fails stays
                // unacknowledged in the published list.
                purchasesList.filter { !it.isAcknowledged }.forEach {
                    if (acknowledgePurchase(it.purchaseToken)) {
                        acknowledged = true
                    }
                }
                // Acknowledging changes server state, so purchases are queried again, and the
                // fresh list goes through processPurchases once more.
                if (acknowledged) {
                    refreshPurchases()
                }

                acknowledging.value = false

                purchases.value = purchasesList
            }
        }
    }

    /**
     * Runs on the IO dispatcher. A missing client yields null, which compares unequal to OK, so it
     * counts as a failure.
     */
    private suspend fun acknowledgePurchase(purchaseToken: String): Boolean =
        withContext(dispatcherProvider.io) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
            billingClient?.acknowledgePurchase(params)?.responseCode == BillingClient.BillingResponseCode.OK
        }

    /**
     * Queries subscriptions and one-time products in parallel. A failed type is dropped and the
     * other is still processed, e.g. subs returning one purchase while inapp fails publishes that
     * one-element list. If both fail, nothing is published.
     */
    suspend fun refreshPurchases() {
        coroutineScope {
            val subsRes = async { queryPurchasesFor("subs") }
            val bookingRes = async { queryPurchasesFor("inapp") }

            val results = listOf(
                subsRes,
                bookingRes
            ).awaitAll()
            // drop null (or failed) responses
            val purchaseLists = results.filterNotNull()

            if (purchaseLists.isNotEmpty()) {
                // each element is a List<Purchase>, so flatten into one big List<Purchase>
                processPurchases(purchaseLists.flatten())
            }
        }
    }

    private suspend fun queryPurchasesFor(productType: String): List<Purchase>? {
        if (!isReady) {
            // Starts a connection in the background without waiting, so this query can still fail
            // and return null.
            scope.launch { startConnection() }
        }
        return withContext(dispatcherProvider.io) {
            val purchasesResult = billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(productType)
                    .build()
            )
            if (purchasesResult?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                purchasesResult.purchasesList
            } else {
                null
            }
        }
    }

    private suspend fun queryProductDetails(
        productType: String,
        productIds: ArrayList<String>
    ): ProductDetailsResult {
        // An empty id list returns an empty result with a default BillingResult and never calls
        // the client.
        if (productIds.isEmpty()) {
            return ProductDetailsResult(BillingResult(), emptyList())
        }
        // Every id is given the same type. syncPremiumPlans passes the full id list once per type,
        // so an id of the other type simply returns no details.
        val productList = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        return withContext(dispatcherProvider.io) {
            billingClient?.queryProductDetails(params) ?: ProductDetailsResult(BillingResult(), emptyList())
        }
    }

    private suspend fun querySkuDetails(skuType: String, skuList: ArrayList<String>): SkuDetailsResult {
        if (skuList.isEmpty()) {
            return SkuDetailsResult(BillingResult(), emptyList())
        }
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(skuType)
            .build()
        return withContext(dispatcherProvider.io) {
            billingClient?.querySkuDetails(params) ?: SkuDetailsResult(BillingResult(), emptyList())
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Ends the connection only when the client is ready.
        if (!isReady) return
        billingClient?.endConnection()
    }

    suspend fun startConnection(): Boolean {
        if (connecting.value) {
            // wait until a connection attempt already in progress has finished
            connecting.filter { !it }.first()
        }

        // After any wait, readiness is re-checked inside the suspension. If another attempt
        // already connected, this resumes true at once; otherwise it sets connecting and
        // BillingSetupListener resumes it with the setup result.
        return suspendCancellableCoroutine { continuation ->
            initBillingClient()

            if (billingClient?.isReady == true) {
                continuation.resume(true)
            } else {
                connecting.update { true }
                billingClient?.startConnection(BillingSetupListener(continuation, this))
            }
        }
    }

    private suspend fun syncPremiumPlans() {
        // The PRODUCT_DETAILS feature check selects the API, and a missing client counts as
        // unsupported, which selects the SKU path.
        val isProductDetailsSupported = billingClient
            ?.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            ?.responseCode == BillingClient.BillingResponseCode.OK

        if (isProductDetailsSupported) {
            premiumPlans.update {
                // A null plan list becomes an empty list, so observers can tell a finished sync
                // from no sync yet.
                val plansVal = remoteConfig.getPremiumPlans()
                if (plansVal == null) {
                    emptyList()
                } else {
                    coroutineScope {
                        // A plan with no productId adds an empty id string instead of being
                        // dropped.
                        val productIds = ArrayList(plansVal.map { it.productId.orEmpty() })
                        // Both types are queried concurrently and the results are concatenated
                        // with subscriptions first; a missing details list counts as empty.
                        listOf(
                            async { queryProductDetails(BillingClient.ProductType.SUBS, productIds) },
                            async { queryProductDetails(BillingClient.ProductType.INAPP, productIds) }
                        ).awaitAll().flatMap { it.productDetailsList.orEmpty() }
                    }
                }
            }
        } else {
            // Same steps through the SKU-details API.
            premiumPlans.update {
                val plansVal = remoteConfig.getPremiumPlans()
                if (plansVal == null) {
                    emptyList()
                } else {
                    coroutineScope {
                        val skuIds = ArrayList(plansVal.map { it.productId.orEmpty() })
                        listOf(
                            async { querySkuDetails(BillingClient.SkuType.SUBS, skuIds) },
                            async { querySkuDetails(BillingClient.SkuType.INAPP, skuIds) }
                        ).awaitAll().flatMap { it.skuDetailsList.orEmpty() }
                    }
                }
            }
        }
    }
}
