/*
 * Pairs a numeric code with userProfileJson, which may be null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.user

data class SearchUserInfo(
    val code: Int,
    val userProfileJson: UserProfileJson?
)
