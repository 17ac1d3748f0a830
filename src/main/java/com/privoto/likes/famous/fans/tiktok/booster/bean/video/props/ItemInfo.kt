/*
 * Wraps an optional ItemStruct, so callers must handle an absent item.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video.props

data class ItemInfo(
    val itemStruct: ItemStruct?
)
