package com.privoto.likes.famous.fans.tiktok.booster.bean.video

import com.privoto.likes.famous.fans.tiktok.booster.bean.video.shareVIdeo.ShareUser
import com.privoto.likes.famous.fans.tiktok.booster.views.JsonName

/**
 * Keys starting with "$" are escaped as "\$" so Kotlin reads them as literal text, not string
 * templates. Unannotated fields use the property name as the key.
 */
data class ShareVideoId(
    @JsonName("\$appId")
    val appId: Int,
    @JsonName("\$appType")
    val appType: String,
    @JsonName("\$baseURL")
    val baseURL: String,
    @JsonName("\$botType")
    val botType: String,
    @JsonName("\$deviceLimitRegisterExpired")
    val deviceLimitRegisterExpired: Boolean,
    @JsonName("\$language")
    val language: String,
    @JsonName("\$originalLanguage")
    val originalLanguage: String,
    @JsonName("\$os")
    val os: String,
    @JsonName("\$pageUrl")
    val pageUrl: String,
    @JsonName("\$reflowType")
    val reflowType: String,
    @JsonName("\$region")
    val region: String,
    val requestId: String,
    val shareUser: ShareUser?,
    val statusCode: Int,
    val videoData: VideoData?,
    val webId: String
)
