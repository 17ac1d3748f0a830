/*
 * Decides at startup whether the user counts as logged in. A stored account for TikTokManager.uid
 * with a non-empty salt is accepted at once; otherwise the profile is fetched by uniqueId and
 * TikTokLikeApi.login is called, followed by analytics events, a coin sync and an account reload.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import androidx.lifecycle.viewModelScope
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.splash.SplashViewModel
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@OptIn(DelicateCoroutinesApi::class)
suspend fun loginCoroutine(viewModel: SplashViewModel): Boolean {
    // An empty uniqueId ends the check with false before the database is opened.
    if (TikTokManager.uniqueId.isEmpty()) {
        return false
    }
    val db = AppDatabase.getInstance(TikTokManager.context)
    val userDao = db.userDao()

    val userInfo = userDao.getUserById(TikTokManager.uid)
    if (userInfo != null) {
        TikTokManager.updateAccount(userInfo)
        // A stored account that is logged in or holds a token needs no new login
        if (userInfo.salt.isNotEmpty()) {
            return true
        }
    }

    val profile =
        NewTikTokParseHelper.getUserProfile(uniqueId = TikTokManager.uniqueId, isSaved = true)
    if (profile == null) {
        return false
    }

    try {
        (
                TikTokLikeApi.login(
                    uid = TikTokManager.uid
                )
                )
        GlobalScope.launch {
            AnalyticsTracker2.sendEvent("login_success")
        }
        GlobalScope.launch {
            AnalyticsTracker2.sendEventWithParam("success_login_username", "startup")
        }

        // The coin sync runs in viewModelScope, so it is cancelled if the view model is cleared,
        // and login does not wait for it.
        viewModel.viewModelScope.launch { viewModel.syncCoins() }

        // Read the stored account again after login and refresh TikTokManager from it, if one exists.
        val userInfo = AppDatabase.getInstance(TikTokManager.context).userDao().getUserById(TikTokManager.uid)
        if (userInfo != null) {
            TikTokManager.updateAccount(userInfo)
        }

        GlobalScope.launch {
            AnalyticsTracker2.sendEventWithParam("login_success_way", "username")
        }

        return true

    } catch (e: Exception) {
        // Any exception from login or the reload yields false, though events already launched
        // still run.
        e.printStackTrace()
        return false
    }
}
