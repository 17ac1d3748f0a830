/*
 * Switches the active account: with loadingData set true, it fetches the chosen profile on the IO
 * dispatcher and runs verification; only when loading ends true does it reset state, stamp and
 * save the account and pass it to TikTokManager, then it refreshes user info and clears
 * loadingData.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.MyApp
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.account.AccountViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun switchAccountCoroutine(viewModel: AccountViewModel, account: UserInfo2) {
    viewModel.loadingData.value = true
    viewModel.userProfile.value = withContext(Dispatchers.IO) {
        NewTikTokParseHelper.getUserProfile(account.uniqueId, true)
    }
    // Awaited, so the login result is in loading before it is read below.
    viewModel.verifyUserCoroutine2(true)
    if (viewModel.loading.value == true) {
        withContext(Dispatchers.IO) {
            viewModel.resetAccountState()
            // updateUser below writes this new modifyTime to the database.
            account.modifyTime = System.currentTimeMillis()
            val dao = AppDatabase.getInstance(MyApp.getInstance()).userDao()
            dao.updateUser(account)
            TikTokManager.updateAccount(account)
        }
    }
    viewModel.updateUserInfo()
    viewModel.loadingData.value = false
}
