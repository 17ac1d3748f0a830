package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowExchanger {
    var payCount = 0
    suspend fun pay(
        uid: String,
        cookiePre: String,
        cookie: String,
        domain: String,
        taskId: Int,
        price: Int,
        itemId: String,
        amount: Int,
        price2: Int,
        limitUids: String
    ): Boolean =
        withContext(Dispatchers.IO) {
            val canPay = payCount < amount
            if (canPay) {
                TikTokLikeApi.createTask(
                    uid,
                    cookiePre,
                    cookie,
                    domain,
                    taskId,
                    price,
                    itemId,
                    price2,
                    limitUids
                )
            }
            payCount = 0
            canPay
        }
}
