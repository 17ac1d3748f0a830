package com.privoto.likes.famous.fans.tiktok.booster.bean.api.tiktoksign

data class TikTokSignData(
    val code: Long,
    val data: Data,
    val message: String,
    val success: Boolean,
    val time: String
)
