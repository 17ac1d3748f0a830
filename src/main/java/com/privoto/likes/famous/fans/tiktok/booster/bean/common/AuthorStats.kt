/*
 * Holds an account's follower, following, like and video counts as Long values.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.common

data class AuthorStats (
    val followerCount: Long,
    val followingCount: Long,
    val heart: Long,
    val heartCount: Long,
    val videoCount: Long,
    val diggCount: Long
)
