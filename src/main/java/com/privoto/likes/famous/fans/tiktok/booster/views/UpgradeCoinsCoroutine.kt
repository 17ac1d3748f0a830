package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import kotlinx.coroutines.launch

suspend fun upgradeCoins(): Boolean {
    val usersDao = AppDatabase.getInstance(AppConfig.context).taskDao() as UserDaoImpl2
    val user = usersDao.getUserById(AppConfig.uid) ?: return false

    if (user.isUpgraded) {
        return true
    }
    try {
        TikTokLikeApi.syncCoins(user.uid, user.coins)
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
    return try {
        user.isUpgraded = true
        AppDatabase.getInstance(AppConfig.context).taskDao().update(user)
        AppConfig.updateAccount(user)
        AppScope.scope.launch {
            AnalyticsSendEvent("upgrade_get_coins", "auto")
        }
        reportCoinsNum(user.coins)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
