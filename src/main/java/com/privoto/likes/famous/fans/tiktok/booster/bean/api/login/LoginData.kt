package com.privoto.likes.famous.fans.tiktok.booster.bean.api.login

/**
 * 登陆信息
 */
data class LoginData(
    val code: Int,
    val data: Data?,
    val message: String,
    val success: Boolean,
    val time: String
)
