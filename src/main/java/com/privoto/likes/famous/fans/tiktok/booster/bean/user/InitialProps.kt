package com.privoto.likes.famous.fans.tiktok.booster.bean.user

import com.privoto.likes.famous.fans.tiktok.booster.views.JsonName

/**
 * Source JSON keys carry a leading "$", so each field names its key through JsonName; statusCode
 * has no annotation and is matched by its own name. user is the only nullable field.
 */
data class InitialProps(
    @JsonName("\$appId")
    val appId: Int,
    @JsonName("\$appType")
    val appType: String,
    @JsonName("\$baseURL")
    val baseURL: String,
    @JsonName("\$botType")
    val botType: String,
    @JsonName("\$csrfToken")
    val csrfToken: String,
    @JsonName("\$deviceLimitRegisterExpired")
    val deviceLimitRegisterExpired: Boolean,
    @JsonName("\$fullUrl")
    val fullUrl: String,
    @JsonName("\$host")
    val host: String,
    @JsonName("\$language")
    val language: String,
    @JsonName("\$needFix")
    val needFix: Boolean,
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
    @JsonName("\$requestId")
    val requestId: String,
    @JsonName("\$user")
    val user: User?,
    @JsonName("\$wid")
    val wid: String,
    val statusCode: Int
)
