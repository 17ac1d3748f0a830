/*
 * Looks up a user by unique ID on the IO dispatcher and stores the result, including a null one,
 * in userInfo.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow.ChangeUserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun searchUserCoroutine2(viewModel: ChangeUserViewModel, uniqueId: String) {
    viewModel.userInfo.value = withContext(Dispatchers.IO) {
        searchUser(uniqueId)
    }
}
