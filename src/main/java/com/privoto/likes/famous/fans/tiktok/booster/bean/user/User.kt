/*
 * Carries one account's profile as read-only, non-null properties; generated equality and copy
 * cover all thirteen, and avatarUri is a list of strings.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.user

data class User(
    val ageGateRegion: String,
    val ageGateTime: String,
    val analyticsOpenTime: Long,
    val avatarUri: List<String>,
    val ftcUser: Boolean,
    val isPrivateAccount: Boolean,
    val nickName: String,
    val region: String,
    val secUid: String,
    val showPrivateBanner: Boolean,
    val uid: String,
    val uniqueId: String,
    val userMode: Int
)
