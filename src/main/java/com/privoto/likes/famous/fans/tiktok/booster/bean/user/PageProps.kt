/*
 * Holds page-level response data. Only language reads a "$"-prefixed key, and the other fields
 * match their own names.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.user

import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Item
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserInfo
import com.google.gson.annotations.SerializedName

/**
 * videoData and userInfo may be null.
 */
data class PageProps(
    @SerializedName("\$language")
    val language: String,
    val videoData: ArrayList<Item>?,
    val serverCode: Int,
    val statusCode: Int,
    val statusMsg: String,
    val uniqueId: String,

    val userInfo: UserInfo?

    )
