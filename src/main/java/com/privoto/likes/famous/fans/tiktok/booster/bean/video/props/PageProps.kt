/*
 * Pairs an integer status code with an ItemInfo that may be null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video.props

data class PageProps(
    val statusCode: Int,
    val itemInfo: ItemInfo?
)
