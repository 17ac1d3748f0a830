/*
 * Bundles author, author statistics, item and music details into one value carried by VId.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video.vid

import com.privoto.likes.famous.fans.tiktok.booster.bean.common.AuthorStats
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.AuthorInfos
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.ItemInfos
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.MusicInfos

/**
 * All four properties are non-null, so each must be supplied when an instance is built.
 */
data class VideoData(
    val authorInfos: AuthorInfos,
    val authorStats: AuthorStats,
    val itemInfos: ItemInfos,
    val musicInfos: MusicInfos
)
