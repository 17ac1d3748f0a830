package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts.HeartsViewModel

suspend fun payCoinsTask(
    viewModel: HeartsViewModel,
    uid: String,
    orderNo: String,
    channel: String,
    coins: String,
    money: Int,
    isLoading: Int,
    discount_code: String,
    tk_links: Int,
    country: String
) {
    try {
        // The pay result goes into paySuccess, so true there means the payment succeeded.
        viewModel.paySuccess.value = viewModel.helper.pay(uid, orderNo, channel, coins, money, isLoading,
            discount_code, 3, tk_links, country)
        if (viewModel.paySuccess.value == true) {
            // The isLoading Int is taken off local coins only after a successful pay; a throw
            // leaves coins unchanged and marks failure.
            viewModel.updateUserCoins(TikTokManager.deviceCoins - isLoading)
        }
        logE(viewModel.tag, "payCoins paySuc.value: ${viewModel.paySuccess.value}")
    } catch (e: Throwable) {
        viewModel.paySuccess.value = false
        e.printStackTrace()
        logE(viewModel.tag, "payCoins e: ${e.message}")
    }
}
