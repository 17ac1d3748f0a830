/*
 * Models one page of a liked-item list, carrying a cursor and more-flag for paging plus a status
 * code.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.dig

import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Item

data class DiggedListJson(
    val cursor: String?,
    val hasMore: Boolean?,
    val itemList: List<Item>?,
    val statusCode: Int
)
