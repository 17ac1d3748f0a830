/*
 * Creates a paid task through TikTokLikeApi on the IO dispatcher when payCount is below the
 * caller's limit, and reports whether it did.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowExchanger {
    var payCount = 0
    suspend fun pay(
        postUrl: String,
        postId: String,
        faceUrl: String,
        type: String,
        count: Int,
        coins: Int,
        nickname: String,
        payLimit: Int,
        hostType: Int,
        tuserId: String
    ): Boolean =
        withContext(Dispatchers.IO) {
            // With payCount at 0, a payLimit of 5 gives true and a limit of 0 or less gives false,
            // so no task is created.
            val canPay = payCount < payLimit
            if (canPay) {
                TikTokLikeApi.createTask(
                    postUrl,
                    postId,
                    faceUrl,
                    type,
                    count,
                    coins,
                    nickname,
                    hostType,
                    tuserId
                )
            }
            payCount = 0
            canPay
        }
}
