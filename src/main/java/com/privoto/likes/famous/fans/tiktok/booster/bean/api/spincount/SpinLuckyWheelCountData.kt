package com.privoto.likes.famous.fans.tiktok.booster.bean.api.spincount

data class SpinLuckyWheelCountData(
    val code: Int,
    val data: Data,
    val message: String,
    val success: Boolean,
    val time: String
)
