/*
 * Holds a video author's details as eight read-only, non-null properties compared together by
 * generated equality.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video

data class AuthorInfos(
    val covers: List<String>,
    val nickName: String,
    val relation: Int,
    val secUid: String,
    val secret: Boolean,
    val uniqueId: String,
    val userId: String,
    val verified: Boolean
)
