package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.verifyUserCoroutine2(toast: Boolean) {

    val userData = userProfile.value
    // Without a uniqueId there is nothing to fetch, so loading is cleared and the call ends.
    if (userData == null || userData.author == null || userData.author!!.uniqueId.isNullOrEmpty()) {
        loading.value = false
        return
    }
    // loading ends up true only when both the profile fetch and the login succeed. The coin sync
    // below never changes it.
    loading.value = withContext(Dispatchers.IO) {

        val res = NewTikTokParseHelper.fetchProfile(userData.author!!.uniqueId, needRetry = true)
        if (res == null) {
            return@withContext false
        }

        try {
            // 进行登录
            val loginRes = TikTokLikeApi.login(authorId = userData.author!!.id)
            if (!loginRes) return@withContext false
        } catch (e: Exception) {
            e.printStackTrace()
            tag d "verifyUser: ${e.message}"
            return@withContext false
        }
        TikTokManager.isGuest = false

        // 下面同步时， 使用 uniqueId 确认一致性
        val userInfo =
            AppDatabase.getInstance(TikTokManager.context).userDao().getUserById(TikTokManager.uid)
        // The account that has just logged in is the current one.
        userInfo?.let { TikTokManager.updateAccount(it) }

        var userNotExist = false
        try {
            val isSame =
                localUsers.value?.firstOrNull { it.uniqueId == userInfo?.uniqueId } != null
            if (!isSame) {
                userNotExist = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            tag d "verifyUser: ${e.message}"
        }
        userNotFound = userNotExist
        // Coins are synced only when the stored row exists, matches a local user and is not yet
        // synced.
        if (userInfo == null || userNotExist || userInfo.synced) {
        } else {

            try {
                TikTokLikeApi.syncCoins(
                    userInfo.uniqueId,
                    userInfo.coins.toDouble()
                )
                TikTokManager.deviceCoins += userInfo.coins
                // synced is saved only after syncCoins returns, so a failed sync leaves the row
                // for a later attempt.
                userInfo.synced = true
                AppDatabase.getInstance(TikTokManager.context).userDao().updateUser(userInfo)
                TikTokManager.updateAccount(userInfo)

                if (toast) {

                    GlobalScope.launch {
                        AnalyticsTracker2.sendEventWithParam("upgrade_get_coins", "manual")
                    }
                    AnalyticsTracker2.reportCoinsNum(userInfo.coins)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (toast) {
            GlobalScope.launch {
                AnalyticsTracker2.sendEventWithParam("login_success_way", "username")
            }
        }

        return@withContext true
    }
}
