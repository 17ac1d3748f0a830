/*
 * Suspend block that pays for a task through the repository, deducts the coins from the local
 * balance on success, and posts the result.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts.HeartTaskCreateViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The order of the older hearts flow (HeartsGetTaskActivity), run on a background dispatcher: a
 * task of type (2 like) for count on the backend, paid with coins, which then leave the balance.
 * The outcome is posted to paySuccess; isSelf is 1 for the user's own post, 0 for a pasted link.
 */
class CreateTaskCoroutine(
    private val viewModel: HeartTaskCreateViewModel,
    private val postId: String,
    private val nickname: String,
    private val type: String,
    private val count: Int,
    private val coins: Int,
    private val tuserId: String,
    private val postUrl: String,
    private val cover: String,
    private val isSelf: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val paid = viewModel.taskRepository.pay(postUrl, postId, cover, type, count, coins, nickname, 3, isSelf, tuserId)
            if (paid) {
                // The balance is computed from TikTokManager.deviceCoins at this moment; for
                // example, 500 coins and a 200-coin order give 300.
                viewModel.updateUserCoins(TikTokManager.deviceCoins - coins)
            }
            viewModel.paySuccess.postValue(paid)
        } catch (e: Throwable) {
            e.printStackTrace()
            logE(viewModel.tag, "createTask e: ${e.message}")
            viewModel.paySuccess.postValue(false)
        }
    }
}
