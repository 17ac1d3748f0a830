package com.privoto.likes.famous.fans.tiktok.booster.bean.api.salt

data class Data(
    val salt: String
)
