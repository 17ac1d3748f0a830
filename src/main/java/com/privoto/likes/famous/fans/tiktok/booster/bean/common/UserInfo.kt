/*
 * Pairs a nullable UserX with nullable AuthorStats, so either may be absent.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.common

data class UserInfo(
    val user: UserX?,
    val stats: AuthorStats?,
)
