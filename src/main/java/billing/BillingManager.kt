package billing

import android.app.Application
import app.billing.DonateOption
import app.elements.PremiumAccount
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Owns the Play Billing client of the donations screen. [ready] turns true once the billing
 * service is connected; without the Play Store the library answers unavailable and it stays false.
 * A completed donation is consumed, so it can be made again, and reported through [purchases].
 * Donations unlock nothing: [premiumAccount] is not changed here.
 */
class BillingManager(application: Application, private val premiumAccount: PremiumAccount) {
    private val connected = MutableStateFlow(false)
    private val purchased = MutableStateFlow<DonateOption.DonateType?>(null)

    val ready: StateFlow<Boolean> = connected

    /** The last donation bought in this run, null until one is. */
    val purchases: Flow<DonateOption.DonateType?> = purchased

    /** Product ids of the donation options. */
    val skus: List<String> = DonateOption.DonateType.values().map { it.productId }

    val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener { result, purchases -> onPurchasesUpdated(result, purchases) }
        .enablePendingPurchases()
        .build()

    init {
        connect()
    }

    private fun connect() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                connected.value = result.responseCode == BillingClient.BillingResponseCode.OK
                if (connected.value) {
                    // Donations completed while the screen was closed are taken up here.
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, ::onPurchasesUpdated)
                }
            }

            override fun onBillingServiceDisconnected() {
                connected.value = false
            }
        })
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        purchases.orEmpty()
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .forEach { purchase ->
                val type = DonateOption.DonateType.values().firstOrNull { it.productId in purchase.skus } ?: return@forEach
                val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.consumeAsync(params) { consumeResult, _ ->
                    if (consumeResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchased.value = type
                    }
                }
            }
    }
}
