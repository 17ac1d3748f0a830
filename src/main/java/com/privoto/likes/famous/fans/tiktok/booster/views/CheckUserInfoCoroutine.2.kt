package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts.HeartsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckUserInfoCoroutine(
    private val model: HeartsViewModel,
    private val uniqueId: String
){
    suspend operator fun invoke() {
        "checkUserInfo uniqueId: $uniqueId".let {
            model.tag
        }
        val userInfo = withContext(Dispatchers.IO) {
            queryUserInfo(uniqueId)
        }
        // Status: 4 when no user is stored, otherwise 1 or 3 by the private flag
        if (userInfo == null) {
            model.userStatus.value = 4
        } else if (!userInfo.isPrivate) {
            model.userStatus.value = 1
        } else {
            model.userStatus.value = 3
        }
    }
}
