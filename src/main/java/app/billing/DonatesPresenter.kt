/*
 * Loads the in-app purchase options for a donation screen once billing is ready, and keeps the
 * view state in step with purchase results. Two coroutines start in the transaction scope at
 * construction. One waits for readiness, queries SKU details and lets the listener build the
 * state. The other copies each purchase result into that state.
 */
package app.billing

import app.transaction.TransactionScope

import com.android.billingclient.api.SkuDetailsResponseListener as SkuDetailsListener

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams

import presenter.BasePresenter

import logging.Logger as Logger2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

import billing.BillingManager

/**
 * 捐赠页面的Presenter
 */
class DonatesPresenter(
  private val paymentManager: BillingManager,
  private val coroutineScope: TransactionScope
) : BasePresenter<DonatesState>(),
  CoroutineScope by coroutineScope {

  /**
   * The response code is ignored. A null details list counts as empty, SKUs that fromSku maps to
   * null are dropped, and the purchase field starts as null.
   */
  private val skuDetailsListener = SkuDetailsListener { _, details ->
    if (Logger2.treeCount() > 0) {
      Logger2.log(null, "loaded sku details ${details.orEmpty().joinToString { it.title }}")
    }
    viewState = DonatesState(
      paymentManager.billingClient,
      details.orEmpty().mapNotNull { DonateOption.Companion.fromSku(it) }, null
    )
  }

  init {
    launch {
      // first { it } suspends until ready emits true, so the query is sent only after that.
      paymentManager.ready.first { it }
      val params = SkuDetailsParams.newBuilder()
        .setSkusList(paymentManager.skus)
        .setType(BillingClient.SkuType.INAPP)
        .build()
      paymentManager.billingClient.querySkuDetailsAsync(params, skuDetailsListener)
    }
    // 订阅购买结果
    launch {
      // A result that arrives before any state exists is dropped, since there are no options to
      // copy yet.
      paymentManager.purchases.collect { purchased ->
        viewState = viewState?.run { copy(client, options, purchased) } ?: return@collect
      }
    }
  }
}
