package com.privoto.likes.famous.fans.tiktok.booster.bean.user

import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Item
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserInfo
import com.privoto.likes.famous.fans.tiktok.booster.views.JsonName

/**
 * videoData and userInfo may be null, so users of this class must handle a page without them. Only
 * language uses a "$" key.
 */
data class PageProps(
    @JsonName("\$language")
    val language: String,
    val videoData: ArrayList<Item>?,
    val serverCode: Int,
    val statusCode: Int,
    val statusMsg: String,
    val uniqueId: String,

    val userInfo: UserInfo?

    )
