/*
 * Models an account profile: optional avatar URLs, identifiers, privacy and comment settings, and
 * a verification flag. It replaces the generated data-class toString so that text fields print
 * quoted.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.common

data class Author(
    val avatarLarger: String?,
    val avatarMedium: String?,
    val avatarThumb: String?,
    val commentSetting: Int,
    val createTime: Long,
    val id: String,
    val nickname: String,
    val openFavorite: Boolean,
    val privateAccount: Boolean,
    val relation: Int,
    val secUid: String,
    val secret: Boolean,
    val shortId: String,
    val signature: String,
    val uniqueId: String,
    val verified: Boolean
) {
    // String fields are shown in single quotes
    override fun toString(): String {
        // The nullable avatar URLs stay unquoted, so a missing one prints as null rather than
        // 'null'. Fields appear in constructor order, and equals, hashCode and copy are still
        // generated.
        return "Author(avatarLarger=$avatarLarger, avatarMedium=$avatarMedium, avatarThumb=$avatarThumb, " +
            "commentSetting=$commentSetting, createTime=$createTime, id='$id', nickname='$nickname', " +
            "openFavorite=$openFavorite, privateAccount=$privateAccount, relation=$relation, secUid='$secUid', " +
            "secret=$secret, shortId='$shortId', signature='$signature', uniqueId='$uniqueId', verified=$verified)"
    }
}
