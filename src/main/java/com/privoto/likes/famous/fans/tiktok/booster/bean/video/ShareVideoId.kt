package com.privoto.likes.famous.fans.tiktok.booster.bean.video

import com.privoto.likes.famous.fans.tiktok.booster.bean.video.shareVIdeo.ShareUser
import com.google.gson.annotations.SerializedName

/**
 * Keys starting with "$" are escaped as "\$" so Kotlin reads them as literal text, not string
 * templates. Unannotated fields use the property name as the key.
 */
data class ShareVideoId(
    @SerializedName("\$appId")
    val appId: Int,
    @SerializedName("\$appType")
    val appType: String,
    @SerializedName("\$baseURL")
    val baseURL: String,
    @SerializedName("\$botType")
    val botType: String,
    @SerializedName("\$deviceLimitRegisterExpired")
    val deviceLimitRegisterExpired: Boolean,
    @SerializedName("\$language")
    val language: String,
    @SerializedName("\$originalLanguage")
    val originalLanguage: String,
    @SerializedName("\$os")
    val os: String,
    @SerializedName("\$pageUrl")
    val pageUrl: String,
    @SerializedName("\$reflowType")
    val reflowType: String,
    @SerializedName("\$region")
    val region: String,
    val requestId: String,
    val shareUser: ShareUser?,
    val statusCode: Int,
    val videoData: VideoData?,
    val webId: String
)
