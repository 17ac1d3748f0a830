package com.privoto.likes.famous.fans.tiktok.booster.views

import androidx.lifecycle.viewModelScope
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.splash.SplashViewModel
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@OptIn(DelicateCoroutinesApi::class)
suspend fun loginCoroutine(viewModel: SplashViewModel): Boolean {
    // Without a unique id no profile lookup can run, so login fails at once.
    if (AppConfig.uniqueId.isEmpty()) {
        return false
    }
    val db = AppDatabase.getInstance(AppConfig.context)
    val userDao = db.taskDao

    val userInfo = userDao.getUserById(AppConfig.uid2)
    if (userInfo != null) {
        AppConfig.updateAccount(userInfo)
        // A stored account that is logged in or holds a token needs no new login
        if (userInfo.isLogin || !userInfo.token.isEmpty()) {
            return true
        }
    }

    // This is reached only when there is no stored account, or the stored one is neither logged in
    // nor holds a token. A null profile means login fails.
    val profile =
        NewTikTokParseHelper.getUserProfile(uniqueId = AppConfig.uniqueId, isSaved = true)
    if (profile == null) {
        return false
    }

    try {
        (
                TikTokLikeApi.login(
                    uid = AppConfig.uid2
                )
                )
        GlobalScope.launch {
            SendSingleEventLauncher(
                eventName = "login_success"
            )
        }
        GlobalScope.launch {
            AnalyticsSendEventLauncher(
                eventName = "success_login_username", bundle =
                "startup"
            )
        }

        // Coin sync runs in the view model scope, so it is cancelled with the view model, unlike
        // the analytics events launched in GlobalScope.
        viewModel.viewModelScope.launch { syncCoinsCoroutine(viewModel) }

        // Read the stored account again after login and refresh AppConfig from it, if one exists.
        val userInfo = AppDatabase.getInstance(AppConfig.context).taskDao.getUserById(AppConfig.uid2)
        if (userInfo != null) {
            AppConfig.updateAccount(userInfo)
        }

        GlobalScope.launch {
            AnalyticsSendEventLauncher(
                eventName = "login_success_way", bundle =
                "username"
            )
        }

        return true

    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}
