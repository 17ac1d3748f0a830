package com.privoto.likes.famous.fans.tiktok.booster.bean.user

import com.google.gson.annotations.SerializedName

/**
 * Source JSON keys carry a leading "$", so each field names its key through SerializedName; statusCode
 * has no annotation and is matched by its own name. user is the only nullable field.
 */
data class InitialProps(
    @SerializedName("\$appId")
    val appId: Int,
    @SerializedName("\$appType")
    val appType: String,
    @SerializedName("\$baseURL")
    val baseURL: String,
    @SerializedName("\$botType")
    val botType: String,
    @SerializedName("\$csrfToken")
    val csrfToken: String,
    @SerializedName("\$deviceLimitRegisterExpired")
    val deviceLimitRegisterExpired: Boolean,
    @SerializedName("\$fullUrl")
    val fullUrl: String,
    @SerializedName("\$host")
    val host: String,
    @SerializedName("\$language")
    val language: String,
    @SerializedName("\$needFix")
    val needFix: Boolean,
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
    @SerializedName("\$requestId")
    val requestId: String,
    @SerializedName("\$user")
    val user: User?,
    @SerializedName("\$wid")
    val wid: String,
    val statusCode: Int
)
