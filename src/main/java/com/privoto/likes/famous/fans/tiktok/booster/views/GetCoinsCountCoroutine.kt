/*
 * Reads the device coin count from TikTokManager on the IO dispatcher, then publishes it to the
 * view model's coins value on the caller's context.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getCoinsCountCoroutine(viewModel: GetCoinsViewModel) {
    val coins = withContext(Dispatchers.IO) { TikTokManager.deviceCoins }

    "getCoinsCount: coins: $coins"

    viewModel.coins.value = coins
}
