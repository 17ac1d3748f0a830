/*
 * Holds one user record as an immutable value. Every property is non-null, and as a data class its
 * equality, hashCode, copy and toString use all eighteen constructor properties.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.common

data class UserX(
    val avatarLarger: String,
    val avatarMedium: String,
    val avatarThumb: String,
    val commentSetting: Long,
    val createTime: Long,
    val id: String,
    val nickname: String,
    val openFavorite: Boolean,
    val privateAccount: Boolean,
    val relation: Int,
    val roomId: String,
    val secUid: String,
    val secret: Boolean,
    val shortId: String,
    val signature: String,
    val stitchSetting: Long,
    val uniqueId: String,
    val verified: Boolean
)
