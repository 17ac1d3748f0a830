/*
 * Sends the stored user's coin balance to the server once, then marks that user as upgraded, so
 * later calls return true without a request.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun upgradeCoins(): Boolean {
    val usersDao = AppDatabase.getInstance(TikTokManager.context).userDao()
    // A missing user gives false.
    val user = usersDao.getUserById(TikTokManager.uid) ?: return false

    if (user.isUpgraded) {
        return true
    }
    // A failed sync returns false before the flag is set, so the next call tries again.
    try {
        TikTokLikeApi.syncCoins(user.uid, user.coins)
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
    return try {
        user.isUpgraded = true
        AppDatabase.getInstance(TikTokManager.context).userDao().update(user)
        TikTokManager.updateAccount(user)
        GlobalScope.launch {
            AnalyticsTracker2.sendEventWithParam("upgrade_get_coins", "auto")
        }
        AnalyticsTracker2.reportCoinsNum(user.coins)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
