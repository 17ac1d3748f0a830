package com.privoto.likes.famous.fans.tiktok.booster.bean.api.salt

data class SaltData(
    val code: Int,
    val data: Data?,
    val message: String,
    val success: Boolean,
    val time: String
)
