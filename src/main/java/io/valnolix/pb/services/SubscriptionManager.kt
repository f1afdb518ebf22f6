/*
 * Runs the billing side of one subscription product from the moment it is constructed. The init
 * block connects the client, and a successful setup starts two queries. One fills
 * productDetailList; the other replays existing purchases through handlePurchases(), where
 * onPurchasesUpdated also sends new ones. Matching purchases end in unlock(), which runs
 * onPurchased and then listener on scope. Failures are reported to the analytics object, and a
 * disconnect is only logged.
 */
package io.valnolix.pb.services

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import io.valnolix.pb.data.local.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Tag for the Timber debug lines about disconnects and cancellations.
 */
private const val TAG = "SubscriptionManager"

/**
 * Connects the billing client, loads the subscription's product details, and handles purchases:
 * a purchased subscription is acknowledged, then onPurchased stores premium and the listener runs.
 */
class SubscriptionManager(
    val context: Context,
    val productId: String,
    private val onPurchased: (Purchase) -> Unit,
    private val scope: CoroutineScope,
    val analyticsFirebase: AnalyticsFirebase,
    val preferences: SharedPreferences,
) : PurchasesUpdatedListener {

    /**
     * Replaced in full on each successful details query. It stays empty until then, and a failed
     * query leaves the previous contents.
     */
    val productDetailList = mutableListOf<ProductDetails>()

    /**
     * Set by the paywall; runs on the main thread after a purchase has been stored.
     */
    var listener: (() -> Unit)? = null

    /**
     * Built at construction with this object as the purchases listener, so every purchase flow
     * result reaches onPurchasesUpdated. Pending purchases are reported too, and handlePurchases
     * skips them until their state is PURCHASED.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        // The queries start only after a successful setup; a disconnect is logged and nothing
        // reconnects here.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails()
                    queryPurchases()
                } else {
                    analyticsFirebase.subscribeFailure("Billing setup failed: ${billingResult.debugMessage}")
                }
            }

            override fun onBillingServiceDisconnected() {
                Timber.tag(TAG).d("Billing service disconnected")
            }
        })
    }

    private fun queryProductDetails() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // One product of type SUBS, with the id given to the constructor.
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetails ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The list is changed inside scope, on that scope's dispatcher, not directly in
                // the billing callback.
                scope.launch {
                    productDetailList.clear()
                    productDetailList.addAll(productDetails)
                }
            } else {
                analyticsFirebase.subscribeFailure("Product details failed: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Picks up subscriptions bought earlier, so premium is restored.
     */
    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Non-OK results are dropped without a report.
                handlePurchases(purchases)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            // A null list with OK is handled as empty.
            BillingClient.BillingResponseCode.OK -> handlePurchases(purchases.orEmpty())
            BillingClient.BillingResponseCode.USER_CANCELED -> Timber.tag(TAG).d("Purchase canceled")
            else -> analyticsFirebase.subscribeFailure("Purchase failed: ${billingResult.debugMessage}")
        }
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        // Only completed purchases that include this product pass the filter. A purchase that
        // lists two products passes if one of them is productId.
        purchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && productId in it.products }
            .forEach { purchase ->
                if (purchase.isAcknowledged) {
                    unlock(purchase)
                } else {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    // If acknowledging fails, the purchase stays locked and the failure goes to
                    // analytics.
                    billingClient.acknowledgePurchase(params) { billingResult ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            unlock(purchase)
                        } else {
                            analyticsFirebase.subscribeFailure("Acknowledge failed: ${billingResult.debugMessage}")
                        }
                    }
                }
            }
    }

    private fun unlock(purchase: Purchase) {
        // Each matching purchase unlocks separately, so several matches run both callbacks several
        // times. onPurchased runs before listener within the same coroutine.
        scope.launch {
            onPurchased(purchase)
            listener?.invoke()
        }
    }
}
