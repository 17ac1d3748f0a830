/*
 * Carries a status code alongside item info, which may be absent.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video.shareVIdeo

import com.privoto.likes.famous.fans.tiktok.booster.bean.video.props.ItemInfo

data class VideoData(
    val itemInfo: ItemInfo?,
    val statusCode: Int
)
