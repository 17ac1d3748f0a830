package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts.HeartsGetViewModel
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts.HeartsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HeartsGetViewModel.checkUserInfoCoroutine(uniqueId: String?) {

    tag d "checkUserInfo uniqueId: $uniqueId"

    val userInfo = withContext(Dispatchers.IO) {
        repository.searchUserCoroutine(uniqueId)
    }
    // userStatus holds the result: 4 means no user was found, 1 a public account, 3 a private account.
    if (userInfo == null) {
        userStatus.value = 4
    } else if (!userInfo.privateAccount) {
        userStatus.value = 1
    } else {
        userStatus.value = 3
    }

}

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
        } else if (!userInfo.privateAccount) {
            model.userStatus.value = 1
        } else {
            model.userStatus.value = 3
        }
    }
}

/** The account stored on this device under the TikTok user id uid, or null. */
private fun queryUserInfo(uid: String): UserInfo2? =
    AppDatabase.getInstance(TikTokManager.context).userDao().getUserById(uid)
