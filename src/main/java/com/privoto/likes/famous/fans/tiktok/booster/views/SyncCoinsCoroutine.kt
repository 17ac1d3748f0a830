/*
 * Runs upgradeCoins on the IO dispatcher and stores its true or false result in splashStateData.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashViewModel.syncCoins() {
    splashStateData.value = withContext(Dispatchers.IO) {
        upgradeCoins()
    }
}
