/*
 * Pairs a user with that user's stats, and either of the two may be null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.follow

import com.privoto.likes.famous.fans.tiktok.booster.bean.common.AuthorStats
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserX

data class UserList(
    val stats: AuthorStats?,
    val user: UserX?
)
