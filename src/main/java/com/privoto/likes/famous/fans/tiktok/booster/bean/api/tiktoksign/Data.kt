package com.privoto.likes.famous.fans.tiktok.booster.bean.api.tiktoksign

data class Data(
    val code: Int,
    val fp: String,
    val sign: String
)
