/*
 * Pays coins for a promotion order after checking the target account: the user lookup runs on the
 * IO dispatcher, then payResult gets one of the codes below and, on success, the user's coin
 * balance is lowered.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow.FollowersGetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun payCoinsCoroutine(viewModel: FollowersGetViewModel, nickname: String, postId: String, type: String, coins: Int, tuserId: String, postUrl: String, faceUrl: String, count: Int, hostType: Int) {
    val exchanger = viewModel.userStore
    val user = withContext(Dispatchers.IO) { searchUser(nickname) }
    // Result codes: 1 paid, 2 failed, 3 restricted user, 4 no user found
    if (user == null) {
        viewModel.payResult.value = 4
        return
    }
    if (user.privateAccount) {
        viewModel.payResult.value = 3
        return
    }
    try {
        viewModel.payResult.value = if (exchanger.pay(postUrl, postId, faceUrl, type, count, coins, nickname, 3, hostType, tuserId)) 1 else 2
        if (viewModel.payResult.value == 1) {
            // The new balance is deviceCoins minus the price, e.g. 500 - 120 = 380.
            viewModel.updateUserCoins(TikTokManager.deviceCoins - coins)
        }
    } catch (e: Throwable) {
        // Any throwable from pay counts as failure code 2.
        viewModel.payResult.value = 2
        e.printStackTrace()
    }
}
