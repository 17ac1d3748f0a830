/*
 * Groups author, stats, duet and item data; itemInfos and musicInfos may be null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video

import com.privoto.likes.famous.fans.tiktok.booster.bean.common.AuthorStats

data class VideoData(
    val authorInfos: AuthorInfos,
    val authorStats: AuthorStats,
    val duetInfo: String,
    val itemInfos: ItemInfos?,
    val musicInfos: MusicInfos?,
)
