package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow.FollowersGetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun payCoinsCoroutine(viewModel: FollowersGetViewModel, nickname: String, postId: String, accountEntityId: String, coins: Int, security: String, postUrl: String, action: String, hourOrDay: Int, postsValidUnused: Int) {
    val tag = viewModel.tag
    "payCoins nickname: $nickname"
    val userEntity = viewModel.userStore
    val userEntity1 = withContext(Dispatchers.IO) { searchUser(nickname) }
    // Result codes: 1 paid, 2 failed, 3 restricted user, 4 no user found
    if (userEntity1 == null) {
        viewModel.payResult.value = 4
        return
    }
    if (userEntity1.privateAccount) {
        viewModel.payResult.value = 3
        return
    }
    try {
        var tag2 = viewModel.tag
        "payCoins postUrl: $postUrl"
        viewModel.payResult.value = if (userEntity.pay(postUrl, postId, action, accountEntityId, hourOrDay, coins, nickname, 3, postsValidUnused, security)) 1 else 2
        if (viewModel.payResult.value == 1) {
            viewModel.updateUserCoins(TikTokManager.deviceCoins - coins)
        }
        tag2 = viewModel.tag
        "payCoins paySuc.value: ${viewModel.payResult.value}"
    } catch (e: Throwable) {
        viewModel.payResult.value = 2
        e.printStackTrace()
        val tag3 = viewModel.tag
        "payCoins e: ${e.message}"
    }
}
