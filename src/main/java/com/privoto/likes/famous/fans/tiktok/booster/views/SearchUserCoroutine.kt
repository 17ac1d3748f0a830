/*
 * Looks up a profile by unique id and returns a filled UserInfo2, or null when no author id comes
 * back.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

suspend fun searchUser(uniqueId: String): UserInfo2? {
    val item = NewTikTokParseHelper.fetchUserProfile(uniqueId, false)
    val id = item?.author?.id?: ""
    if (id.isEmpty()) {
        return null
    }
    val resultUserInfo = UserInfo2(id)
    NumberFormatter.fillUserInfo(resultUserInfo, item)
    return resultUserInfo
}
