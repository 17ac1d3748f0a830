/*
 * Fetches a profile for uniqueId and syncs it into the app database, refreshing an existing user
 * or inserting a new one, and returns that object.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.text.TextUtils
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase

class SearchUserEntityCoroutine(  private val uniqueId: String){
    suspend operator fun invoke(): UserInfo2? {

        val entityUser = NewTikTokParseHelper.getUserProfile(uniqueId, false)
        var id: String = entityUser?.author?.id ?: ""
        "ChangeUserViewModel searchUser id: $id".let {

        }
        var userInfo: UserInfo2? = null
        // A missing profile or author leaves id empty, so the database is skipped and null is
        // returned.
        if (!TextUtils.isEmpty(id)) {
            userInfo = AppDatabase.getInstance(TikTokManager.context).userDao().getUserById(id)
            // When no row is stored for this id, a new UserInfo2 with only uid set is filled from
            // the profile and inserted.
            if (userInfo == null) {
                userInfo = UserInfo2(uid = id)
                NumberFormatter.fillUserInfo(userInfo, entityUser)
                AppDatabase.getInstance(TikTokManager.context).userDao().insertUser(userInfo)
            } else {
                NumberFormatter.fillUserInfo(userInfo, entityUser)
                AppDatabase.getInstance(TikTokManager.context).userDao().updateUser(userInfo)
            }
        }
        return userInfo
    }
}
