package app.billing

import app.transaction.TransactionScope

import billing.SkuDetailsListener

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams

import presenter.BasePresenter

import logging.Logger2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

import payments.BillingManager

/**
 * 捐赠页面的Presenter
 */
class DonatesPresenter(
  private val paymentManager: BillingManager,
  private val coroutineScope: TransactionScope
) : BasePresenter<DonatesState>(),
  CoroutineScope by coroutineScope {

  private val skuDetailsListener = SkuDetailsListener { _, details ->
    if (Logger2.treeCount() > 0) {
      Logger2.debug(null, "loaded sku details ${details.orEmpty().joinToString { it.title }}")
    }
    // Null details give an empty option list; details that DonateOption maps to null are dropped.
    viewState = DonatesState(
      client = paymentManager.billingClient,
      options = details.orEmpty().mapNotNull { DonateOption(it) }
    )
  }

  init {
    launch {
      // Waits for ready to emit true before querying SKUs.
      paymentManager.ready.first { it }
      val params = SkuDetailsParams.newBuilder()
        .setSkusList(paymentManager.skus)
        .setType(BillingClient.SkuType.INAPP)
        .build()
      paymentManager.billingClient.querySkuDetailsAsync(params, skuDetailsListener)
    }
    // 订阅购买结果
    launch {
      paymentManager.purchases.collect { purchased ->
        viewState = viewState?.copy(purchased = purchased) ?: return@collect
      }
    }
  }
}
