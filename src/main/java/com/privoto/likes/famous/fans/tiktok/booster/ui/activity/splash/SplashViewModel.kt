package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Splash页面ViewModel
 */
class SplashViewModel : ViewModel() {
    var isFirstLaunch = true // 第一次启动应用
    val splashStateData = MutableLiveData<Boolean>() // Splash状态LiveData
    val loginStateData = MutableLiveData<Boolean>() // 登录状态LiveData，true-已登录

    /**
     * 是否需要登录
     */
    suspend fun isNeedLogin(): Boolean {
        // An empty uid2 means no stored account, so login is needed without a database lookup.
        if (TikTokManager.uid.isEmpty()) {
            return true
        }

        val userInfo = AppDatabase
            .getInstance(TikTokManager.context)
            .userDao().getUserById(TikTokManager.uid)

        if (userInfo == null) {
            return true
        }
        // This runs before the bound check, so TikTokManager holds the stored user even when login is
        // still needed.
        TikTokManager.updateAccount(userInfo) // 更新账号信息
        if (userInfo.salt.isEmpty()) {
            return true
        }

        // LiveData values must be set on the main thread.
        withContext(Dispatchers.Main) {
            // 成功
            loginStateData.value = true
        }

        return false
    }
}
