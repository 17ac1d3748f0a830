/*
 * Runs loginCoroutine on the IO dispatcher and stores its true or false outcome in the splash view
 * model's loginStateData.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun verifyUserCoroutine(viewModel: SplashViewModel) {

    viewModel.loginStateData.value =
        withContext(Dispatchers.IO) {
            loginCoroutine(
                viewModel = viewModel
            )
        }
}
