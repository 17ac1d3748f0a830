package com.privoto.likes.famous.fans.tiktok.booster.bean.api.spincount

data class Data(
    val adCount: Int
)
