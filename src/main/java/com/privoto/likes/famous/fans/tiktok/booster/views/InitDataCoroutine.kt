/*
 * Turns the billing library's callback query into a suspend call. It waits for
 * queryInAppSkuDetails to answer, stores successful results through handleInappData, and then
 * reloads the view model's coin list.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.billing.pay.BillingPayManager
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads the Store's details of the coin packs into MyApp.cache, then lists the packs again with
 * them, so that each pack shows the Store's price and can start its purchase.
 */
class InitDataCoroutine(private val viewModel: GetCoinsViewModel) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // suspendCoroutine parks the coroutine until the callback calls resume. It must be resumed
        // exactly once, because a second resume throws.
        val loaded = suspendCoroutine { continuation ->
            BillingPayManager.getInstance().queryInAppSkuDetails({ isSuccess, products ->
                if (isSuccess) {
                    BaseViewModel.handleInappData(null, true, products as MutableList<AugmentedSkuDetails>)
                }
                // Also resumed on failure, so the coroutine never hangs; loaded is then false and
                // the list is left as it was.
                continuation.resume(isSuccess)
            }, null)
        }
        if (loaded) {
            viewModel.loadCoinsList()
        }
    }
}
