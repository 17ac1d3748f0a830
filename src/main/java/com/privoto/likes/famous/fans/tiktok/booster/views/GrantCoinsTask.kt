/*
 * A suspend function object that is run with a CoroutineScope. It dismisses the coins screen's
 * loading dialog and, only when granted is true, asks the screen to show coinsItem's purchase
 * dialog.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.bean.CoinsItemBean
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Ends a purchase on the coins screen, on the main thread: the loading dialog goes, and a granted
 * pack's dialog shows (or waits until the screen is resumed). The coins themselves were added by
 * the view model's checkOrder.
 */
class GrantCoinsTask(
    private val activity: GetCoinsActivity,
    private val granted: Boolean,
    private val coinsItem: CoinsItemBean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs first and in both cases, so a failed purchase does not leave the spinner up.
        GetCoinsActivity.dismissLoading(activity)
        if (granted) {
            activity.showPurchaseDialog(coinsItem)
        }
    }
}
