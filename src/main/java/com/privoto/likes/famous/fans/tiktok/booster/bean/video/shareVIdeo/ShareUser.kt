/*
 * Holds one account's profile as an immutable value: three avatar image sizes, several
 * identifiers, name and signature text, plus boolean flags and integer codes that nothing here
 * interprets.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video.shareVIdeo

data class ShareUser(
    val avatarLarger: String,
    val avatarMedium: String,
    val avatarThumb: String,
    val createTime: Int,
    val id: String,
    val nickname: String,
    val openFavorite: Boolean,
    val privateAccount: Boolean,
    val relation: Int,
    val secUid: String,
    val secret: Boolean,
    val shortId: String,
    val signature: String,
    val stitchSetting: Int,
    val uniqueId: String,
    val verified: Boolean
)
