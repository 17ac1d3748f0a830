/*
 * Groups one item's author, author stats, counts, flags, integer times and its Video. Only stats
 * may be null, and every other field is required.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video.props

import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Author
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.AuthorStats
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Stats

/**
 * As a data class, its equality, hashing and copy cover all eleven fields.
 */
data class ItemStruct(
    val author: Author,
    val authorStats: AuthorStats,
    val createTime: Int,
    val digged: Boolean,
    val id: String,
    val privateItem: Boolean,
    val scheduleTime: Int,
    val secret: Boolean,
    val stats: Stats?,
    val stitchEnabled: Boolean,
    val video: Video
)
