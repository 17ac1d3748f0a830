/*
 * Models one page of a followed-user list, which is paged by the long max and min cursors.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.follow

data class FollowListJson(
    val maxCursor: Long?,
    val minCursor: Long?,
    val statusCode: Int,
    val userList: List<UserList>?,
    val hasMore: Boolean?
)
