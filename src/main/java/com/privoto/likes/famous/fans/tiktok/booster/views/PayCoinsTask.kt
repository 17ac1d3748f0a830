package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts.HeartsViewModel

suspend fun payCoinsTask(
    viewModel: HeartsViewModel,
    postUrl: String,
    postId: String,
    cover: String,
    type: String,
    count: Int,
    coins: Int,
    nickname: String,
    hostType: Int,
    tuserId: String
) {
    try {
        // The pay result goes into paySuccess, so true there means the payment succeeded.
        viewModel.paySuccess.value = viewModel.helper.pay(postUrl, postId, cover, type, count, coins,
            nickname, 3, hostType, tuserId)
        if (viewModel.paySuccess.value == true) {
            // The coins are taken off the local balance only after a successful pay; a throw
            // leaves the balance unchanged and marks failure.
            viewModel.updateUserCoins(TikTokManager.deviceCoins - coins)
        }
        logE(viewModel.tag, "payCoins paySuc.value: ${viewModel.paySuccess.value}")
    } catch (e: Throwable) {
        viewModel.paySuccess.value = false
        e.printStackTrace()
        logE(viewModel.tag, "payCoins e: ${e.message}")
    }
}
