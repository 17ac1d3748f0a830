package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts.HeartsGetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HeartsGetViewModel.checkUserInfoCoroutine(uniqueId: String?) {

    tag d "checkUserInfo uniqueId: $uniqueId"

    val userInfo = withContext(Dispatchers.IO) {
        repository.searchUserCoroutine(uniqueId)
    }
    // coins2 holds the result: 4 means no user was found, 1 a public account, 3 a private account.
    if (userInfo == null) {
        coins2.value = 4
    } else if (!userInfo.isPrivate) {
        coins2.value = 1
    } else {
        coins2.value = 3
    }

}
