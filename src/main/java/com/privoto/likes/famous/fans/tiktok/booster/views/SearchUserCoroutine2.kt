package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow.ChangeUserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun searchUserCoroutine2(viewModel: ChangeUserViewModel, nickname: String) {
    viewModel.userResult.value = withContext(Dispatchers.IO) {
        viewModel.repository.testUser(nickname)
    }
    "searchUser userEntity.value: ${viewModel.userResult.value}"
}
